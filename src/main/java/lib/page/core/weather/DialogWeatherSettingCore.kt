package lib.page.core.weather

/** The Prefs keys of the weather delivery settings. */
object DialogWeatherSettingCore {
    /**
     * These strings are stored keys; changing one loses settings saved under the old key.
     */
    const val WEATHER_DELIVERY_ENABLED = "WEATHER_DELIVERY_ENABLED"
    const val WEATHER_DELIVERY_INTERVAL_TIME = "WEATHER_DELIVERY_INTERVAL_TIME"
}
