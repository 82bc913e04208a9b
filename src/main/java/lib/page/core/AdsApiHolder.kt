package lib.page.core

/** The product-ad server's client, shared by the banner requests. */
object AdsApiHolder {
    /**
     * Built on first use, which must come after AppContext.onCreate has set the context.
     */
    val api: AdsApi by lazy { AdsApi(AppContext.getContext()) }
}
