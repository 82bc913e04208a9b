package lib.page.core

import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** The device facts the ad requests carry. */
class DeviceInfo private constructor() {
    /** The advertising id. It blocks, so it must not be called on the main thread. */
    fun advertisingId(): String = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.getContext()).id

    /**
     * The only instance, since the constructor is private.
     */
    companion object {
        /**
         * Java reads it as DeviceInfo.getInstance().
         */
        @JvmStatic
        val instance = DeviceInfo()
    }
}
