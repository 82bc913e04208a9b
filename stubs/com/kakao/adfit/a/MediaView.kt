// Stand-in for the Kakao AdFit SDK's media view (the SDK is not served): a frame that keeps the
// media's aspect ratio and shows its main image. It holds no video player, so the player calls
// do nothing and its state is -1 (none).
package com.kakao.adfit.a

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView

class a_2(context: Context) : FrameLayout(context) {
    private val mainImage = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private var ratioWidth = 0
    private var ratioHeight = 0

    init {
        addView(mainImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getMainImageView(): ImageView = mainImage

    fun getPlayerState(): Int = -1

    /** Keeps the media's [width] to [height] ratio. */
    fun b(width: Int, height: Int) {
        ratioWidth = width
        ratioHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        if (ratioWidth <= 0 || ratioHeight <= 0 || width == 0) return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width * ratioHeight / ratioWidth, MeasureSpec.EXACTLY))
    }

    fun setMediaType(type: Int) = Unit
    fun n() = Unit
    fun p() = Unit
    fun q() = Unit
    fun r() = Unit
    fun s() = Unit
    fun g(enabled: Boolean) = Unit
    fun h(enabled: Boolean) = Unit
    fun i(enabled: Boolean) = Unit
}
