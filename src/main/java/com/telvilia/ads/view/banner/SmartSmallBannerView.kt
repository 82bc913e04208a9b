/*
 * Smaller banner variant that inflates its own layout and finds only the product image and title.
 * The rating, delivery, free and price properties stay null, and Product updates are left entirely
 * to the base class.
 */
package com.telvilia.ads.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.ads.R
import com.telvilia.ads.view.image.RoundImageView
import com.telvilia.ads.view.rating.StarRating

class SmartSmallBannerView : AdsBaseBannerView {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {

        View.inflate(context, R.layout.ads_view_banner_smart_banner_32, this)
        productImageView = findViewById(R.id.img_product)
        productTitle = findViewById(R.id.tv_title)
    }

    override var productImageView: RoundImageView? = null
    override var ratingView: StarRating? = null
    override var productTitle: TextView? = null
    override var deliver: ImageView? = null
    override var free: TextView? = null
    override var price: TextView? = null

}
