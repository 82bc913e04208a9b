/*
 * Changes a grid's column count with pinch gestures while keeping normal RecyclerView scrolling.
 * The optional detector can intercept touches before children see them, and every touch also goes
 * to the scale detector. At the start of a pinch the current span count is recorded, and each
 * scale step then moves one column. The count stays within 2..5 and no more than one column from
 * the start. The layout manager must be a GridLayoutManager, or the casts throw.
 */
package lib.page.core.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lib.page.core.util.CLog
import kotlin.math.abs

class GestureRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var detector: GestureDetector? = null
    private var mScaleFactor = 2f
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Spreading the fingers (factor above 1) removes a column and pinching adds one.
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            var spanCount =
                (layoutManager as GridLayoutManager).spanCount

            spanCount = if (detector.scaleFactor > 1) {
                spanCount - 1
            } else if (detector.scaleFactor < 1) {
                spanCount + 1
            } else {
                spanCount
            }

            // Keep the column count within 2..5
            spanCount = if (spanCount >= 2) {
                if (spanCount > 5) 5 else spanCount
            } else {
                2
            }

            // Starting at 3, repeated pinching stops at 4, because 5 is two away from the start.
            if (abs(spanCount - startSpanCount) <= 1 && (layoutManager as GridLayoutManager).spanCount != spanCount) {
                (layoutManager as GridLayoutManager).spanCount = spanCount
            }
            return true
        }

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            startSpanCount =
                (layoutManager as GridLayoutManager).spanCount
            CLog.w("set StartSpan : $startSpanCount")
            return super.onScaleBegin(detector)
        }
    }
    val mScaleDetector = ScaleGestureDetector(context, scaleListener)
    /**
     * Holds this default until the first onScaleBegin overwrites it.
     */
    var startSpanCount = 3

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When the optional detector reports a handled event, the RecyclerView takes the gesture
        // from its children.
        if (detector?.onTouchEvent(ev) == true) {
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // The scale result is ignored, so scrolling still runs for the same event.
        mScaleDetector.onTouchEvent(ev)
        return super.onTouchEvent(ev)
    }
}
