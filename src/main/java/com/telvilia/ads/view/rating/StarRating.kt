package com.telvilia.ads.view.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.RatingBar

/** Five small stars filled to a product's average rating. */
class StarRating @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.ratingBarStyleSmall,
) : RatingBar(context, attrs, defStyleAttr) {

    /** Shows the average, or hides the stars when the product has no rating. */
    fun setStarRatingAutoVisible(ratingCount: Int?, ratingAverage: Double?) {
        // A null or zero count hides the stars even when there is an average. For example, count 0
        // with average 4.5 hides them.
        if ((ratingCount ?: 0) <= 0 || ratingAverage == null || ratingAverage <= 0) {
            visibility = GONE
            return
        }
        rating = ratingAverage.toFloat()
        visibility = VISIBLE
    }
}
