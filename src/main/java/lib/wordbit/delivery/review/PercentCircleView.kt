package lib.wordbit.delivery.review

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The review-percentage circle of the statistics screen. */
class PercentCircleView(context: Context, attrs: AttributeSet?) : View(context, attrs)
