package lib.wordbit.category

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A list's frame in the category dialog: expanded it takes its weight of the dialog, collapsed it is gone. */
class ExpandableWeightLayoutEx(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun expand() { visibility = View.VISIBLE }
    /**
     * GONE rather than INVISIBLE, so the collapsed frame gives up its space.
     */
    fun collapse() { visibility = View.GONE }
}
