package lib.page.core

// Gson models of the remote-config values BaseActivity reads.

class PreAdModel

class DefaultAdSetting

class AdRemoteConfig {
    var refreshTime: Long = 0
    var crrAppVersion: String? = null
    var emergencyAppVersion: String? = null
    var preAdModel: PreAdModel? = null
    var flagWriteHistory: Boolean = false
}

class DeliveryConfig {
    var deliveryQueue: String? = null
    var deliveryQueueEnable: Boolean = false
    var newDeliveryConfigure: String? = null
}

class OverlayConfig {
    /**
     * This defaults to true, so ads stay off on those systems unless the config sets it false.
     */
    var specificOsNotShowAd: Boolean = true
    var overlayPopupRepeat: Int = 0
}

class WeatherBGConfig {
    /**
     * This is null unless the config supplies a map.
     */
    var map: HashMap<String, HashMap<String, List<Any>>>? = null
}

/** The Prefs key of the background mode that getWeatherBGResrouce looks up. */
object BgPrefKeys {
    const val KEY = "WEATHER_BG_MODE"
    const val defaultValue = "default"
}

class AdInfoEvent

class AdStartEvent
