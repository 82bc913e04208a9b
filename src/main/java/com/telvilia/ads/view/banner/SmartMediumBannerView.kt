/*
 * Banner view that inflates its own layout into itself and fills the base class's view properties
 * from it. After the base class fills the views from a Product, the price is forced visible when
 * the rating, free and delivery views are all gone.
 */
package com.telvilia.ads.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.ads.R
import com.telvilia.ads.view.banner.dto.Product
import com.telvilia.ads.view.image.RoundImageView
import com.telvilia.ads.view.rating.StarRating

class SmartMediumBannerView : AdsBaseBannerView {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // Inflation comes first because findViewById searches the views this call attaches.
        View.inflate(context, R.layout.ads_view_banner_smart_banner_50, this)

        productImageView = findViewById(R.id.img_product)
        ratingView = findViewById(R.id.star_rating_view)
        productTitle = findViewById(R.id.tv_title)
        deliver = findViewById(R.id.img_deliver)
        free = findViewById(R.id.tv_free)
        price = findViewById(R.id.tv_sale_price)
    }

    override var productImageView: RoundImageView? = null
    override var ratingView: StarRating? = null
    override var productTitle: TextView? = null
    override var deliver: ImageView? = null
    override var free: TextView? = null
    override var price: TextView? = null

    override fun updateUiWithData(data: Product) {
        super.updateUiWithData(data)

        // A null view yields null here, and null is not equal to GONE. So the price is forced
        // visible only when all three views exist and are GONE.
        if (ratingView?.visibility == View.GONE && free?.visibility == View.GONE && deliver?.visibility == View.GONE) {
            price?.visibility = View.VISIBLE
        }
    }
}
