package lib.page.core

import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import java.text.NumberFormat

object UiUtils {
    /**
     * Truncates toward zero: at density 2.625, 3 dp gives 7 px, not 8.
     */
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** A short press-and-release bounce. */
    fun playClickAnimation(view: View) {
        // Each half lasts 80 ms; the grow-back starts only when the shrink ends, so a tap bounces
        // in 160 ms.
        view.animate().scaleX(0.8f).scaleY(0.8f).setDuration(80).withEndAction {
            view.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
    }
}

class ViewHelper {
    companion object {
        @JvmStatic
        fun <T : Parcelable> getParcelableCompat(intent: Intent, key: String, clazz: Class<T>): T? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getParcelableExtra(key, clazz)
            else @Suppress("DEPRECATION") intent.getParcelableExtra(key)

        /** The memo button at rest: the memo icon. */
        @JvmStatic
        fun setupFabButton(button: ImageView) = button.setImageResource(R.drawable.icon_memo_delivery)
    }
}

/** The memo bubble beside the today count: faded in when memo delivery is on, else hidden. */
object MemoBubbleAnimator {
    fun animate(view: View, show: Boolean) {
        // Hiding is immediate; only showing fades, from alpha 0 over 300 ms.
        view.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(300).start()
        }
    }
}

/** The today-count bubble's fades and its number. */
object TodayBubbleAnimator {
    /**
     * The start delay stays set on the view's animator and carries over to later animate() calls
     * on the same view.
     */
    fun fadeIn(view: View, delay: Long) = view.animate().alpha(1f).setStartDelay(delay).setDuration(300).start()
    fun fadeOut(view: View, delay: Long) = view.animate().alpha(0f).setStartDelay(delay).setDuration(300).start()
    /**
     * Grouped in the device locale: 1234 shows as "1,234" in English.
     */
    fun formatCount(count: Int): String = NumberFormat.getIntegerInstance().format(count)
}
