package lib.page.core.ui.slidetounlock

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import lib.page.core.SlideEventListener

/** Slide-to-unlock track holding the thumb; reports slides to its listener. */
class SlideLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var listener: SlideEventListener? = null

    fun setListener(listener: SlideEventListener?) {
        this.listener = listener
    }
}
