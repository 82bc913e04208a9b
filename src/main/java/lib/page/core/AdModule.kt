package lib.page.core

import android.view.ViewGroup
import lib.page.core.util.FirebaseOpenAdConfig

/** An ad network's full-screen native ad, as AdDialog drives it. */
abstract class AdModule {
    abstract val isAvailable: Boolean
    abstract fun load(adModel: FirebaseOpenAdConfig.KeysetModel)
    abstract fun show(adModel: FirebaseOpenAdConfig.KeysetModel, trigger: ViewGroup)
    abstract fun attachTo(container: ViewGroup)
    abstract fun destroy()
    abstract fun getDuration(): Long
}
