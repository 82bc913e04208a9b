package lib.page.core

/**
 * Keeps the state of the screen's banner ads: when they started, how often they refresh, and
 * whether the screen that shows them is running. The ads themselves come from an ad network,
 * which is not part of the app.
 */
open class AdController {
    var startTime = 0L
        private set
    var adTime = 0L
        private set
    var preAdModel: PreAdModel? = null
        private set
    var defaultSetting: DefaultAdSetting? = null
        private set
    var activity: BaseActivity? = null
        private set
    var isRunning = false
        private set
    var themeColor = 0
        private set
    var openAdShown = false
        private set

    fun setStartTime(time: Long) { startTime = time }
    fun setAdListener(listener: Any?) {}
    fun setPreAdModel(model: PreAdModel?) { preAdModel = model }
    fun setAdTime(time: Long) { adTime = time }
    fun setDefaultSetting(setting: DefaultAdSetting) { defaultSetting = setting }
    fun setThemeColor(color: Int) { themeColor = color }
    fun attach(activity: BaseActivity) { this.activity = activity }
    /**
     * resume also attaches the activity, so attach need not come before it.
     */
    fun resume(activity: BaseActivity) { this.activity = activity; isRunning = true }
    fun pause() { isRunning = false }
    fun stop() { isRunning = false }
    fun prepare() {}
    fun onOpenAdShown() { openAdShown = true }
    /**
     * This clears the activity so the controller holds no finished screen.
     */
    fun release() { isRunning = false; activity = null }
    /**
     * It releases only while the given activity is still attached, so a late call from a replaced
     * screen leaves the new one alone.
     */
    fun release(activity: BaseActivity) { if (this.activity === activity) release() }

    object Keys {
        fun debugKey() = "AD_DEBUG"
    }

    companion object {
        fun getOpenAdStatusKey() = "OPEN_AD_STATUS"
    }
}

/** The same for the rectangle ads. */
class RectAdController : AdController()
