// Stand-in for the ad network (an ads SDK that needs a device and the maker's ad units): the
// full-screen native ad is a plain placeholder view with a close button, and the app-open ad
// loads and shows at once with nothing on screen.
package lib.page.core

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import lib.page.core.ad.nativead.AdDialog
import lib.page.core.util.FirebaseOpenAdConfig

class AdMobModule(
    private val activity: BaseActivity,
    private val dialog: AdDialog,
    private var duration: Long,
    private val action: String?
) : AdModule() {
    private var loaded = false
    private var adView: ViewGroup? = null

    override val isAvailable: Boolean
        get() = loaded

    override fun load(adModel: FirebaseOpenAdConfig.KeysetModel) {
        duration = adModel.duration
        loaded = !activity.isFinishing
    }

    override fun show(adModel: FirebaseOpenAdConfig.KeysetModel, trigger: ViewGroup) {
        load(adModel)
        attachTo(trigger)
    }

    override fun attachTo(container: ViewGroup) {
        if (!loaded) {
            dialog.onLoadFail()
            return
        }
        val close = Button(container.context)
        close.setOnClickListener { dialog.dismissAllowingStateLoss() }
        val view = LinearLayout(container.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundColor(Color.LTGRAY)
            addView(TextView(context).apply { text = "Ad"; setTextColor(Color.BLACK) })
            addView(close)
        }
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        adView = view
        dialog.onLoaded()
        dialog.setTimer(close)
    }

    override fun destroy() {
        (adView?.parent as? ViewGroup)?.removeView(adView)
        adView = null
        loaded = false
    }

    override fun getDuration() = duration
}

/** The app-open ad: loads and shows at once; nothing is drawn. */
object AppOpenAd {
    @JvmStatic
    fun show(activity: Activity, unit: String, listener: OpenAdListener) {
        if (activity.isFinishing) {
            listener.onFailed(unit)
            return
        }
        listener.onLoaded(unit)
        listener.onShown(unit)
    }
}
