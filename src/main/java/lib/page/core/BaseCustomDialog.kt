package lib.page.core

import android.app.Activity
import android.app.Dialog
import android.content.Context

/** A dialog that knows the Activity it was opened from, if any. */
open class BaseCustomDialog(context: Context) : Dialog(context, R.style.SheetDialog) {
    /**
     * Null when the context is not itself an Activity, such as a wrapper around one.
     */
    var mActivity: Activity? = context as? Activity
}
