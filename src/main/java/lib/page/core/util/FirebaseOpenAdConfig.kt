package lib.page.core.util

/** Gson model of the "<app>_open_ad" remote config: open ads and the native full-screen ads. */
class FirebaseOpenAdConfig {
    /**
     * Defaults stand when the config leaves out a field, because Gson builds these through the
     * no-argument constructor.
     */
    var compatibleAndroidGo: Boolean = false
    var onlyRectangle: Boolean = false
    var showWeather: Boolean = false
    var multiUnit: MultiUnit? = null
    var interstitionNativeAd: InterstitionNativeAd? = null

    class MultiUnit {
        var alwaysOpen: Boolean = false
        var list: List<String>? = null
    }

    class InterstitionNativeAd {
        /**
         * Snake_case names match the JSON keys as they are, so renaming one stops it parsing.
         */
        var event_list: String? = null
        var keyset: Map<String, KeysetModel>? = null
    }

    class KeysetModel {
        var type: String? = null
        var isShow: Boolean = false
        var duration: Long = 5000
    }
}
