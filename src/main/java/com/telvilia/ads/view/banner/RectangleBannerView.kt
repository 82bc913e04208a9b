/*
 * Medium rectangle product banner that only inflates ads_view_banner_medium_rectangle and wires
 * its views for the base class. Unlike the other banner variants, it keeps the base
 * updateUiWithData, so the visibility of the price view comes only from the layout.
 */
package com.telvilia.ads.view.banner

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.ads.R
import com.telvilia.ads.view.image.RoundImageView
import com.telvilia.ads.view.rating.StarRating

class RectangleBannerView @JvmOverloads constructor(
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
     * The lookup order does not matter, because each reference only has to be set before data is
     * bound.
     */
    init {
        inflate(context, R.layout.ads_view_banner_medium_rectangle, this)
        productImageView = findViewById(R.id.img_product)
        ratingView = findViewById(R.id.star_rating_view)
        productTitle = findViewById(R.id.tv_title)
        deliver = findViewById(R.id.img_deliver)
        price = findViewById(R.id.tv_sale_price)
        free = findViewById(R.id.tv_free)
    }
}
