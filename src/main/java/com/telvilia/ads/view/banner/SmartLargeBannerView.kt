/*
 * Smart banner variant that inflates ads_view_banner_smart_banner_90 and otherwise matches the
 * standard banner. The base class loads and binds the product, and this override then reveals the
 * price view when the rating, free text and delivery icon are all hidden.
 */
package com.telvilia.ads.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.ads.R
import com.telvilia.ads.view.banner.dto.Product
import com.telvilia.ads.view.image.RoundImageView
import com.telvilia.ads.view.rating.StarRating

class SmartLargeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AdsBaseBannerView(context, attrs, defStyleAttr) {

    override var productImageView: RoundImageView? = null
    override var ratingView: StarRating? = null
    override var productTitle: TextView? = null
    override var deliver: ImageView? = null
    override var free: TextView? = null
    override var price: TextView? = null

    /**
     * The fields are assigned here, after the null initializers above have run in declaration
     * order.
     */
    init {
        inflate(context, R.layout.ads_view_banner_smart_banner_90, this)
        productImageView = findViewById(R.id.img_product)
        ratingView = findViewById(R.id.star_rating_view)
        productTitle = findViewById(R.id.tv_title)
        deliver = findViewById(R.id.img_deliver)
        free = findViewById(R.id.tv_free)
        price = findViewById(R.id.tv_sale_price)
    }

    override fun updateUiWithData(data: Product) {
        super.updateUiWithData(data)
        // For example, badge CONDITIONAL_FREE makes free VISIBLE, so the condition fails. With no
        // badge and a hidden rating, all three are GONE and the price becomes VISIBLE.
        if (ratingView?.visibility == GONE
            && free?.visibility == GONE
            && deliver?.visibility == GONE
        ) {
            price?.visibility = VISIBLE
        }
    }
}
