/*
 * Posts setting changes on the default EventBus and shows short toasts built from string
 * resources.
 */
package lib.wordbit.popup

import android.widget.Toast
import androidx.annotation.StringRes
import lib.page.core.AppContext
import lib.page.core.EventBus
import lib.page.core.SettingChangedEvent

/** Tells the running screens about changed settings, and shows short messages. */
object PopupManager {
    fun onSettingChanged(mode: Boolean) {
        // Each call posts a new SettingChangedEvent, whatever value mode has.
        EventBus.getDefault().post(SettingChangedEvent())
    }

    fun showMessage(@StringRes message: Int, args: Array<Any>?) {
        // A null args array formats the string with no arguments.
        Toast.makeText(AppContext.getContext(), AppContext.getContext().getString(message, *(args ?: emptyArray())), Toast.LENGTH_SHORT).show()
    }
}
