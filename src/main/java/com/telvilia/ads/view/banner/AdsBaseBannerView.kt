/*
 * Base class for product banner ads. loadAdData checks the id, and loadData then fetches a Product
 * from BannerRepository in a background coroutine. A successful result goes to bindData on the
 * main thread, and updateUiWithData fills the views that the subclass supplies. Subclasses only
 * provide the six view references below, and every use of them is null-safe. The impression and
 * click events read their URLs from originalData, so they only send meaningful URLs once that data
 * is set.
 */
package com.telvilia.ads.view.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telvilia.ads.R
import com.telvilia.ads.view.banner.dto.Product
import com.telvilia.ads.view.base.AdsBaseView
import com.telvilia.ads.view.image.RoundImageView
import com.telvilia.ads.view.rating.StarRating
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.page.core.AdsEnvironment
import lib.page.core.AdsEventHelper
import lib.page.core.ApiResult
import lib.page.core.BannerRepository

abstract class AdsBaseBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AdsBaseView<Product>(context, attrs, defStyleAttr) {
    /**
     * These are nullable because subclasses fill them through findViewById. A missing id leaves
     * the field null, and the matching UI step is skipped.
     */
    abstract val productImageView: RoundImageView?
    abstract val ratingView: StarRating?
    abstract val productTitle: TextView?
    abstract val price: TextView?
    abstract val deliver: ImageView?
    abstract val free: TextView?

    private fun checkAdParameters(widgetId: String): Boolean {
        // An empty id is only rejected while debug is enabled. Otherwise the base checks alone
        // decide.
        if (widgetId.isEmpty() && AdsEnvironment.debug.isEnabled()) {
            onAdFailedToLoad("widgetId id is not set")
            return false
        }
        return checkBaseParameters()
    }

    private fun initRocketBadge() {
        // A null originalData or an unknown badge value falls to else, which hides both delivery
        // indicators.
        when (originalData?.rocketBadge) {
            "ROCKET" -> {
                deliver?.background = resources.getDrawable(R.drawable.ic_ads_rocket)
                deliver?.visibility = VISIBLE
                free?.visibility = GONE
            }

            "FREE", "CONDITIONAL_FREE" -> {
                deliver?.visibility = GONE
                free?.visibility = VISIBLE
            }

            else -> {
                deliver?.visibility = GONE
                free?.visibility = GONE
            }
        }
    }

    private fun loadData(widgetId: String, categoryId: String? = null, keyword: String? = null) {
        // This runs on GlobalScope's default dispatcher, so the request does not block the caller
        // and is not tied to the lifecycle of this view.
        GlobalScope.launch {
            val bannerRepository = BannerRepository()

            val result = bannerRepository.requestBannerData(widgetId, categoryId, keyword)

            if (result is ApiResult.Success) {
                sendLoadImpressionEvent(result.data.loadingImpressionUrl ?: "")

                // The view can be detached while the request runs. In that case failure is
                // reported instead of binding, after the load impression has already been sent.
                if (this@AdsBaseBannerView.isAttachedToWindow) {
                    onAdLoaded()
                    // View updates have to run on the main thread, so binding switches dispatchers
                    // here.
                    GlobalScope.launch(Dispatchers.Main) {
                        bindData(result.data)
                    }
                } else {
                    onAdFailedToLoad("This banner view  has been detached")
                }
            } else if (result is ApiResult.Error) {
                onAdFailedToLoad(result.message)
            } else {
                // Any ApiResult other than Success or Error reports its toString as the failure
                // reason.
                onAdFailedToLoad(result.toString())
            }
        }
    }

    private fun setOnClickBannerView() {
        // setOnClickListener replaces any earlier listener, so calling this on every update does
        // not stack listeners.
        setOnClickListener {
            sendClickEvent()
            onAdClicked()
        }
    }

    override fun loadAdData(id: Long, categoryId: String?, keyword: String?) {
        if (checkAdParameters(id.toString())) {
            loadData(id.toString(), categoryId, keyword)
        }
    }

    override fun sendBaseImpressionEvent() {
        AdsEventHelper.sendEvent(originalData?.baseImpressionUrl ?: "")
    }

    override fun sendClickEvent() {
        // Nothing opens when clickUrl is null or empty. Otherwise ACTION_VIEW opens the URL built
        // by AdsEventHelper.buildClickUrl.
        originalData?.clickUrl?.let {
            if (it.isNotEmpty()) {
                val i = Intent()
                i.action = Intent.ACTION_VIEW
                i.data = Uri.parse(AdsEventHelper.buildClickUrl(originalData))
                context.startActivity(i)
            }
        }
    }

    override fun sendImpressionEvent() {
        AdsEventHelper.sendEvent(originalData?.impressionUrl ?: "")
    }

    override fun sendLoadImpressionEvent(url: String) {
        AdsEventHelper.sendEvent(url)
    }

    override fun updateUiWithData(data: Product) {
        visibility = VISIBLE

        productImageView?.let {
            // The placeholder drawable is shown while Glide loads the main image.
            Glide.with(context).load(data.imageMainPath).placeholder(R.drawable.ic_placeholder_live)
                .into(it)
        }

        productTitle?.text = data.title

        ratingView?.setStarRatingAutoVisible(data.ratingCount, data.ratingAverage)

        // A null price is formatted as an empty string before the currency suffix is appended.
        price?.text = AdsEventHelper.formatPrice(data.price ?: "") + "원"

        initRocketBadge()
        setOnClickBannerView()
    }
}
