package com.telvilia.ads.view.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import lib.page.core.AdsConfig
import lib.page.core.AdsEnvironment
import lib.page.core.util.CLog

/**
 * Base of the ad views. The view stays hidden until an ad is bound: loadAdData asks for one,
 * bindData shows it through updateUiWithData and reports its impressions. onAdLoaded,
 * onAdFailedToLoad and onAdClicked may be called off the main thread; here they only log.
 */
abstract class AdsBaseView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * This is set by bindData before the UI update, so updateUiWithData and the send methods can
     * read it.
     */
    var originalData: T? = null
        private set

    init {
        // The view stays hidden from construction until a subclass shows it.
        visibility = GONE
    }

    abstract fun loadAdData(id: Long, categoryId: String?, keyword: String?)

    protected abstract fun sendBaseImpressionEvent()

    protected abstract fun sendClickEvent()

    protected abstract fun sendImpressionEvent()

    protected abstract fun sendLoadImpressionEvent(url: String)

    protected abstract fun updateUiWithData(data: T)

    /**
     * The data is stored and shown before any impression is sent, and the base impression goes
     * first.
     */
    fun bindData(data: T) {
        originalData = data
        updateUiWithData(data)
        sendBaseImpressionEvent()
        sendImpressionEvent()
    }

    /** A missing affiliate id is reported only while debug is enabled, like a missing widget id. */
    protected fun checkBaseParameters(): Boolean {
        // In a non-debuggable build, an empty affiliate id passes this check.
        if (AdsConfig.instance.affiliateId().isEmpty() && AdsEnvironment.debug.isEnabled()) {
            onAdFailedToLoad("affiliate id is not set")
            return false
        }
        return true
    }

    open fun onAdLoaded() = CLog.d(TAG, "ad loaded")

    open fun onAdFailedToLoad(message: String) = CLog.w(TAG, "ad failed to load: $message")

    open fun onAdClicked() = CLog.d(TAG, "ad clicked")

    private companion object {
        const val TAG = "AdsBaseView"
    }
}
