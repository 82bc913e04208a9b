package lib.page.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Remembers the last day the app was in front (the daily record sends it). */
object AppStateTracker {
    fun track() {
        // Overwrites the stored day on each call, and uses the device's default time zone.
        Prefs.putString("FIELD_TODAY_YYYYMMDD", SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date()))
    }
}
