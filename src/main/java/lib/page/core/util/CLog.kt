package lib.page.core.util

import android.util.Log

/** The app's log. */
object CLog {
    private const val TAG = "CLog"

    @JvmStatic
    fun w(msg: String?) {
        Log.w(TAG, msg.toString())
    }
}
