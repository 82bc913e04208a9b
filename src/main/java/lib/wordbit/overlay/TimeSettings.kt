package lib.wordbit.overlay

import android.content.Context
import lib.page.core.AppContext
import lib.wordbit.R

/** The overlay's continuous-use time: the keys the setting dialog writes. */
object TimeSettings {
    const val KEY_TIME = "OVERLAY_TIME"
    const val KEY_ENABLED = "OVERLAY_ENABLED"

    fun getSummary(minutes: Int): CharSequence = getMessage(AppContext.getContext(), minutes)

    /**
     * Above 60 the minutes are cut to whole hours: 150 gives 2 followed by R.string.hours.
     */
    fun getMessage(context: Context, minutes: Int): String = when {
        minutes < 60 -> "$minutes " + context.getString(R.string.minute)
        minutes == 60 -> "1 " + context.getString(R.string.hour)
        else -> "${minutes / 60} " + context.getString(R.string.hours)
    }
}

/** The same keys, under the names the daily record reads. */
object OverlaySettings {
    /**
     * Aliases of the same key strings, so both names read the same preferences.
     */
    const val OVERLAY_ENABLED = TimeSettings.KEY_ENABLED
    const val OVERLAY_TIME = TimeSettings.KEY_TIME
}
