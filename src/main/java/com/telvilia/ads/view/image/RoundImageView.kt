/*
 * Clips an ImageView to a rounded rectangle whose corner radius comes from a dimension resource.
 */
package com.telvilia.ads.view.image

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import com.telvilia.ads.R

/** An ImageView clipped to rounded corners. */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ImageView(context, attrs, defStyleAttr) {
    init {
        val radius = resources.getDimension(R.dimen.ads_image_radius)
        outlineProvider = object : ViewOutlineProvider() {
            // Takes the view's size when the outline is asked for, so the rounding follows the
            // laid-out bounds.
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        // Without this the outline only shapes the shadow, and the image is drawn square.
        clipToOutline = true
    }
}
