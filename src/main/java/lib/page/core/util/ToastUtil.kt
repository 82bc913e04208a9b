package lib.page.core.util

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import lib.page.core.AppContext

/** Toasts at the top, in the centre, or where the system puts them. */
object ToastUtil {
    /**
     * Uses the application context, so a toast needs no Activity.
     */
    private fun show(text: CharSequence, duration: Int, gravity: Int?) {
        val toast = Toast.makeText(AppContext.getContext(), text, duration)
        // For text toasts in apps targeting Android 11 or later, setGravity has no effect.
        gravity?.let { toast.setGravity(it, 0, 0) }
        toast.show()
    }

    /**
     * getText keeps any styling spans in the string.
     */
    private fun text(@StringRes resId: Int) = AppContext.getContext().getText(resId)

    fun messageTop(@StringRes resId: Int, duration: Int) = show(text(resId), duration, Gravity.TOP)
    fun messageCenter(@StringRes resId: Int, duration: Int) = show(text(resId), duration, Gravity.CENTER)
    fun message(@StringRes resId: Int, duration: Int) = show(text(resId), duration, null)
    fun message(text: String, duration: Int) = show(text, duration, null)
}
