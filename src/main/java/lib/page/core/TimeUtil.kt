package lib.page.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Locale.US keeps the digits ASCII. The time zone is the device default.
 */
object TimeUtil {
    /** Now, as user.db stores times: "yyyy-MM-dd HH:mm:ss". */
    fun getCurrentTime(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
}
