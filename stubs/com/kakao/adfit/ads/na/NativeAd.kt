// Stand-in for the Kakao AdFit SDK's native-ad classes (the SDK is not served): the members that
// the app's NativeAdBinding calls, binding an ad that the app hands in to plain views. There is
// no ad server and no video player; images load from local (file, content, resource) URIs only.
package com.kakao.adfit.ads.na

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kakao.adfit.e.v

/** The app's handle on a native ad: [onAdClickListener] hears each click on the bound views. */
class AdFitNativeAdBinder {
    fun interface OnAdClickListener {
        fun onAdClicked(view: View)
    }

    var onAdClickListener: OnAdClickListener? = null
}

/** Which of the app's views show which part of the ad; the container holds them all. */
class AdFitNativeAdLayout(
    private val container: AdFitNativeAdView,
    private val title: View? = null,
    private val body: View? = null,
    private val callToAction: View? = null,
    private val profileIcon: View? = null,
    private val profileName: View? = null,
    private val media: View? = null,
) {
    fun getContainerView(): AdFitNativeAdView = container
    fun getTitleView(): View? = title
    fun getBodyView(): View? = body
    fun getCallToActionButton(): View? = callToAction
    fun getProfileIconView(): View? = profileIcon
    fun getProfileNameView(): View? = profileName
    fun getMediaView(): View? = media
}

/** The ad's container. It tells its delegate's listener when it is attached, resized or shown. */
class AdFitNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val delegate = a_2(this)

    fun getDelegate(): a_2 = delegate

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        delegate.listener?.d()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delegate.listener?.d()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        delegate.listener?.a()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        delegate.listener?.b()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        @Suppress("UNNECESSARY_SAFE_CALL") // called from View's constructor, before delegate is set
        delegate?.listener?.c()
    }

    /** Listener calls: a() size, b() window visibility, c() visibility, d() attach state. */
    interface b {
        fun a()
        fun b()
        fun c()
        fun d()
    }

    /** The container's state: a() attached, b() window visible, d() laid out, e() shown. */
    class a_2(private val view: AdFitNativeAdView) {
        internal var listener: b? = null
        private var adInfoIcon: ImageView? = null

        fun a(listener: b?) {
            this.listener = listener
        }

        fun a(): Boolean = view.isAttachedToWindow
        fun b(): Boolean = view.windowVisibility == View.VISIBLE
        fun d(): Boolean = view.width > 0 && view.height > 0
        fun e(): Boolean = view.isShown

        /** The ad-info icon, added over the container on first use. */
        fun c(): ImageView = adInfoIcon ?: ImageView(view.context).also {
            adInfoIcon = it
            view.addView(it, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        }
    }
}

/**
 * A native ad's content: p() title, i() body, j() call to action, o() profile name, n() profile
 * icon, f() ad-info icon, l() media ([b] image, [f] video), h() media description, k() landing
 * URL, g() ad-info URL.
 */
class h(
    private val title: String,
    private val body: String,
    private val callToAction: String,
    private val profileName: String,
    private val profileIcon: b?,
    private val adInfoIcon: b?,
    private val media: Any?,
    private val mediaDescription: String,
    private val landingUrl: String?,
    private val adInfoUrl: String?,
) {
    /** An image: b() its URL, c() width, a() height. */
    class b(private val url: String, private val width: Int, private val height: Int) {
        fun a(): Int = height
        fun b(): String = url
        fun c(): Int = width
    }

    /** A video, shown by its poster image b(). */
    class f(private val poster: b?) {
        fun b(): b? = poster
    }

    fun p(): String = title
    fun i(): String = body
    fun j(): String = callToAction
    fun o(): String = profileName
    fun n(): b? = profileIcon
    fun f(): b? = adInfoIcon
    fun l(): Any? = media
    fun h(): String = mediaDescription
    fun k(): String? = landingUrl
    fun g(): String? = adInfoUrl
}

/** One binding of the ad to a view: g() releases it once, e() tells whether it still holds. */
abstract class r {
    private var released = false

    fun e(): Boolean = !released

    fun g() {
        if (released) return
        released = true
        f()
    }

    protected abstract fun f()
}

/** Shows a text. */
class q(private val view: TextView, text: String) : r() {
    init {
        view.text = text
    }

    override fun f() {
        view.text = null
    }
}

/** A tap on the view opens the ad-info page. */
class e(private val view: View, url: String?, handler: (String) -> Boolean) : r() {
    init {
        view.setOnClickListener { openUrl(it, url, handler) }
    }

    override fun f() = view.setOnClickListener(null)
}

/** A tap on the view reports the click ([onClick]), opening the landing page first ([landing]). */
class f(
    private val view: View,
    url: String?,
    landing: com.kakao.adfit.ads.c.Event,
    handler: (String) -> Boolean,
    onClick: (View) -> Unit
) : r() {
    init {
        view.setOnClickListener {
            if (openUrl(it, url, handler)) landing.c()
            onClick(it)
        }
    }

    override fun f() = view.setOnClickListener(null)
}

/** Opens [url] unless it is empty or [handler] takes it; true when it was opened. */
private fun openUrl(view: View, url: String?, handler: (String) -> Boolean): Boolean {
    if (url.isNullOrEmpty() || handler(url)) return false
    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    return true
}

/** Shows an image; the placeholder (or, for a URL that fails, the error image) stands in for it. */
class g(private val view: ImageView, loader: j, url: String?, placeholderResId: Int, errorResId: Int) : r() {
    init {
        if (url == null || !loader.a(view, url)) {
            val resId = if (url != null && errorResId != 0) errorResId else placeholderResId
            if (resId != 0) view.setImageResource(resId)
        }
    }

    override fun f() = view.setImageDrawable(null)
}

/** Loads ad images into views, from local URIs only (no network here). */
class j {
    fun a(view: ImageView, url: String): Boolean {
        val bitmap = try {
            view.context.contentResolver.openInputStream(Uri.parse(url))?.use(BitmapFactory::decodeStream)
        } catch (e: Exception) {
            null
        }
        bitmap?.let(view::setImageBitmap)
        return bitmap != null
    }
}

/** The video settings the SDK hands its player; this stand-in has no player. */
class n

/** The video player of a media view. There is none here, so playback fails at once ([onError]). */
class o(
    media: com.kakao.adfit.a.a_2,
    video: h.f,
    settings: n,
    viewability: v,
    viewable: com.kakao.adfit.ads.c.Event,
    onError: () -> Unit
) {
    init {
        onError()
    }

    fun a() = Unit
}

/** The container's on-screen state; each change calls [onChange]. c() is true when it can be seen. */
class p(private val onChange: () -> Unit) {
    private var attached = false
    private var windowVisible = false
    private var laidOut = false
    private var shown = false

    fun a(value: Boolean) { attached = value; onChange() }
    fun b(value: Boolean) { windowVisible = value; onChange() }
    fun c(value: Boolean) { laidOut = value; onChange() }
    fun d(value: Boolean) { shown = value; onChange() }
    fun c(): Boolean = attached && windowVisible && laidOut && shown
}
