package lib.page.core.ui.slidetounlock

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import lib.page.core.SlideEventListener

/**
 * Slide-to-unlock track holding the thumb (its first child); reports slides to its listener. A
 * slide starts on the thumb and moves it along the track, towards the end in RTL.
 */
class SlideLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var listener: SlideEventListener? = null
    private var downX = 0f
    private var sliding = false
    private var offset = 0f

    fun setListener(listener: SlideEventListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val thumb = getChildAt(0) ?: return false
        // The track is the distance the thumb can travel, kept at least 1 so the division below
        // never divides by zero. For example, a width of 500 and a thumb of 100 give 400, so a 200
        // px drag is offset 0.5.
        val track = (width - thumb.width).coerceAtLeast(1).toFloat()
        // In RTL a leftward drag counts as forward.
        val direction = if (layoutDirection == LAYOUT_DIRECTION_RTL) -1 else 1
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Touches outside the thumb's horizontal span are not consumed, so no slide
                // starts.
                if (event.x < thumb.left || event.x > thumb.right) return false
                downX = event.x
                sliding = true
                offset = 0f
                listener?.onSlideStart(this)
            }
            MotionEvent.ACTION_MOVE -> if (sliding) {
                offset = ((event.x - downX) * direction / track).coerceIn(0f, 1f)
                thumb.translationX = offset * track * direction
                listener?.onSlide(this, offset)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (sliding) {
                sliding = false
                // The slide counts as unlocked only when the thumb has reached the end of the
                // track.
                listener?.onSlideEnd(this, offset >= 1f)
            }
        }
        // Returning true keeps the move and up events coming to this view.
        return true
    }

    /** Springs the thumb back to the start. */
    fun reset() {
        offset = 0f
        getChildAt(0)?.animate()?.translationX(0f)?.setDuration(200)?.start()
    }
}
