package lib.page.core.util

import android.util.Log

/** The app's log, on Android's Log under one tag unless a tag is given. */
object CLog {
    private const val TAG = "wordbit"

    /**
     * msg.toString() turns a null message into "null", because Log needs a non-null String.
     */
    @JvmStatic fun d(msg: String?) { Log.d(TAG, msg.toString()) }
    @JvmStatic fun d(tag: String, msg: String?) { Log.d(tag, msg.toString()) }
    @JvmStatic fun i(msg: String?) { Log.i(TAG, msg.toString()) }
    @JvmStatic fun w(msg: String?) { Log.w(TAG, msg.toString()) }
    @JvmStatic fun w(tag: String, msg: String?) { Log.w(tag, msg.toString()) }
    @JvmStatic fun e(msg: String?) { Log.e(TAG, msg.toString()) }
    @JvmStatic fun e(tag: String, msg: String?) { Log.e(tag, msg.toString()) }
    /**
     * Logs the stack trace under the app tag; the throwable's message may be null.
     */
    @JvmStatic fun e(e: Throwable) { Log.e(TAG, e.message, e) }
}
