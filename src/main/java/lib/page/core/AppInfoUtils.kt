/*
 * Gathers small helpers for dates, package data and the daily feed's stored settings. AppInfo
 * reads the version name through PackageInfoUtils, and DailyFeedSettings reads its two Prefs keys
 * through one shared instance.
 */
package lib.page.core

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * Locale.ENGLISH keeps month and day names English on any device; a new formatter per call
     * avoids sharing a SimpleDateFormat across threads.
     */
    fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(date)
    fun formatMillis(pattern: String, millis: Long): String = formatDate(pattern, Date(millis))
}

object PackageInfoUtils {
    /**
     * Flags 0 asks for no extra data; an unknown package throws NameNotFoundException.
     */
    fun getPackageInfo(pm: PackageManager, packageName: String): PackageInfo = pm.getPackageInfo(packageName, 0)
}

object AppInfo {
    /** The app's version name. */
    fun version(): String = PackageInfoUtils.getPackageInfo(AppContext.getContext().packageManager,
        AppContext.getContext().packageName).versionName ?: ""
}

/** The repeat settings of the daily feed. */
class DailyFeedSettings private constructor() {
    /**
     * Both getters read Prefs on every access, so a change saved elsewhere shows at once; unset
     * values read as off and 0.
     */
    val isRepeatOn get() = Prefs.getBoolean(REPEAT_ON, false)
    val repeatCount get() = Prefs.getInt(REPEAT_COUNT, 0)

    companion object {
        const val REPEAT_ON = "DAILY_FEED_REPEAT_ON"
        const val REPEAT_COUNT = "DAILY_FEED_REPEAT_COUNT"
        private val instance = DailyFeedSettings()

        @JvmStatic
        fun getInstance() = instance
    }
}
