package lib.wordbit.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Holder of the matching game's catch animation. */
class LottieAnimationContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
