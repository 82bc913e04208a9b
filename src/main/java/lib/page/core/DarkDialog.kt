package lib.page.core

import android.content.Context
import androidx.annotation.StringRes

/** The overlay-permission help dialog, as BaseActivity names it. */
class DarkDialog(
    context: Context, @StringRes title: Int, @StringRes message: Int, cancelable: Boolean, listener: Listener
) : HelpOverlayDialog(context, title, message, cancelable, listener)
