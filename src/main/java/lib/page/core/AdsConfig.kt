package lib.page.core

/** The ad account's ids, set in res/values/ads.xml (ads_affiliate_id, ads_sub_id). */
class AdsConfig private constructor() {
    /**
     * This is read from resources on each call rather than cached.
     */
    fun affiliateId(): String = AppContext.getContext().getString(R.string.ads_affiliate_id)

    fun subId(): String = AppContext.getContext().getString(R.string.ads_sub_id)

    companion object {
        @JvmStatic
        val instance = AdsConfig()
    }
}
