// Stand-in for the Kakao AdFit SDK's viewability checker (the SDK is not served): while its view
// can be seen, it measures the view's share on screen on a timer and tells its listeners.
package com.kakao.adfit.e

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View

/** Checks [view] every [intervalMillis] ms (200 when 0): viewable when its visible part is large enough. */
class v(
    private val view: View,
    private val minWidth: Int,
    private val minHeight: Int,
    private val minRatio: Float,
    private val minArea: Float,
    intervalMillis: Int
) {
    private val period = if (intervalMillis > 0) intervalMillis.toLong() else 200L
    private val handler = Handler(Looper.getMainLooper())
    private val listeners = mutableListOf<(Boolean) -> Unit>()
    private var active = false
    private val tick = object : Runnable {
        override fun run() {
            val viewable = viewable()
            listeners.toList().forEach { it(viewable) }
            if (active && listeners.isNotEmpty()) handler.postDelayed(this, period)
        }
    }

    /** Adds a listener; the returned handle removes it. */
    fun a(listener: (Boolean) -> Unit): h {
        listeners.add(listener)
        schedule()
        return h { listeners.remove(listener) }
    }

    /** Whether the view can be seen at all; checks run only while it can. */
    fun a(state: Boolean) {
        if (state == active) return
        active = state
        schedule()
        if (!state) listeners.toList().forEach { it(false) }
    }

    private fun schedule() {
        handler.removeCallbacks(tick)
        if (active && listeners.isNotEmpty()) handler.post(tick)
    }

    private fun viewable(): Boolean {
        val rect = Rect()
        if (view.width <= 0 || view.height <= 0 || !view.getGlobalVisibleRect(rect)) return false
        val area = rect.width().toFloat() * rect.height()
        return rect.width() >= minWidth && rect.height() >= minHeight && area >= minArea &&
            area / (view.width.toFloat() * view.height) >= minRatio
    }
}

/** A listener's subscription: a() removes it. */
class h(private val remove: () -> Unit) {
    fun a() = remove()
}
