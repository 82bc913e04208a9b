package lib.page.core.util

import android.os.SystemClock
import android.view.View

object ViewExtensions {
    private const val THROTTLE_MS = 600L

    /** A click listener that ignores clicks coming within 600 ms of the last one. */
    fun View.onThrottleClick(action: (View) -> Unit) {
        // Starts at -600 so the first click always passes, even when elapsedRealtime is near 0.
        var last = -THROTTLE_MS
        setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // With clicks at 1000 and 1500 ms the second is ignored; one at 1600 passes. Ignored
            // clicks don't restart the window.
            if (now - last >= THROTTLE_MS) {
                last = now
                action(it)
            }
        }
    }

    /**
     * Both functions compile to one JVM signature, so this one needs its own JVM name.
     */
    @JvmName("onThrottleClickOn")
    fun onThrottleClick(view: View, action: (View) -> Unit) = view.onThrottleClick(action)
}
