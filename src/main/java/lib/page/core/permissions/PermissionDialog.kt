/*
 * Base sheet dialog that holds the PermissionListener contract and keeps the context as an
 * Activity when it is one, for subclasses to use.
 */
package lib.page.core.permissions

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import lib.page.core.R

open class PermissionDialog(context: Context, listener: PermissionListener?) :
    Dialog(context, R.style.SheetDialog) {
    interface PermissionListener {
        fun onGranted()
        fun onDenied()
    }

    var listener: PermissionListener? = null
    var activity: Activity? = null

    init {
        // activity stays null for any non-Activity context, and subclasses check it before making
        // activity-based calls.
        if (context is Activity) {
            activity = context
        }
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before any content is set. Subclasses call setContentView
        // only after super.onCreate, which keeps that order.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
    }
}
