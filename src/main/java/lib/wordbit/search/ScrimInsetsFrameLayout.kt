package lib.wordbit.search

import android.content.Context
import android.util.AttributeSet

/** The search drawer's panel: material's frame that draws a scrim under the system bars. */
class ScrimInsetsFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.google.android.material.internal.ScrimInsetsFrameLayout(context, attrs)
