package lib.page.core

import android.app.Dialog
import android.content.Context

/** The app's dialogs: over the given context, or over the activity in front. */
open class BaseDialog(context: Context) : Dialog(context) {
    /**
     * Falls back to AppContext.getContext() when no activity is in front.
     */
    constructor() : this(AppContext.currentActivity() ?: AppContext.getContext())

    /** Shows the full-screen ad preloaded for [action], if any, and dismisses in every case. */
    fun dismissWithAd(action: String) {
        (AppContext.currentActivity() as? BaseActivity)?.showInterstitialAd(null, action)
        dismiss()
    }
}
