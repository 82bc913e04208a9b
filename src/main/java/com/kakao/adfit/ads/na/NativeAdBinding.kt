package com.kakao.adfit.ads.na

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.kakao.adfit.ads.R
import com.kakao.adfit.e.v

internal class NativeAdBinding(
    private val e: AdFitNativeAdBinder,
    private val f: AdFitNativeAdLayout,
    private val g: h,
    private val h: com.kakao.adfit.ads.q?,
    private val i: com.kakao.adfit.ads.c,
    private val j: j,
    private val k: n,
    private val l: Int
) {

    /**
     * Holds every binding made in init. c() releases each one and empties the list.
     */
    private val a = ArrayList<r>()

    /**
     * Always answers false.
     */
    private val b_3: (String) -> Boolean = { false }
    private val c_3: (View) -> Unit = {
        i.a().c()
        e.onAdClickListener?.onAdClicked(it)
    }

    private val d_3: v

    init {

        // The root binding is created first because its v is reused by the video binding built
        // later.
        val tracker = a(f.getContainerView())
        d_3 = tracker.h()
        a.add(tracker)

        // 광고 영역 (icon_ad_info)
        var container = f.getContainerView().getDelegate().c()
        // The ad-info badge and the container binding both use this container.
        a.add(a(container, g.f(), R.drawable.adfit_icon_ad_info))

        a.add(a(container))
        
        // 정렬
        (container.layoutParams as FrameLayout.LayoutParams).gravity = l
        container.requestLayout()

        // 소재 Text (title)
        (f.getTitleView() as? TextView)?.let { title ->
            a.add(a(title, g.p()))
            a.add(b(title))
        }

        // 소재 Text (description)
        (f.getBodyView() as? TextView)?.let { body ->
            a.add(a(body, g.i()))
            a.add(b(body))
        }

        // 소재 Text (callToAction)
        (f.getCallToActionButton() as? TextView)?.let { callToAction ->
            a.add(a(callToAction, g.j()))
            a.add(b(callToAction))
        }

        // 소재 광고주 로고 Image
        (f.getProfileIconView() as? ImageView)?.let { profileIcon ->
            a.add(a(profileIcon, g.n()))
            a.add(b(profileIcon))
        }

        // 소재 광고주 이름 Text
        (f.getProfileNameView() as? TextView)?.let { profileName ->
            a.add(a(profileName, g.o()))
            a.add(b(profileName))
        }

        // 소재 main Media (image/video)
        (f.getMediaView() as? ViewGroup)?.let { mediaLayout ->

            mediaLayout.removeAllViews()
            // The media layout is cleared and always gets a fresh media view. For an unknown media
            // type the view is added with no binding.
            val mediaView = com.kakao.adfit.a.a_2(mediaLayout.context)
            when (val mediaInfo = g.l()) {
                is h.b -> {
                    a.add(a(mediaView, mediaInfo))
                    a.add(b(mediaView))
                }

                is h.f -> {
                    a.add(a(mediaView, mediaInfo))
                }

                else -> {
                    // ignore
                }
            }
            mediaLayout.addView(mediaView)
        }

        // This runs only after all the bindings above have been added.
        i.c().c()
    }

    /**
     * A second call finds the list empty and does nothing.
     */
    fun c() {
        a.forEach { it.g() }
        a.clear()
    }

    fun a(): AdFitNativeAdBinder {
        return e
    }

    fun b(): AdFitNativeAdLayout {
        return f
    }

    private fun a(view: AdFitNativeAdView): a_2 {
        return a_2(view)
    }

    private fun b(view: View): f {
        return com.kakao.adfit.ads.na.f(view, g.k(), i.b(), b_3, c_3)
    }

    private fun a(view: TextView, text: String): q {
        return q(view, text)
    }

    private fun a(
        view: ImageView,
        imageInfo: h.b?,
        placeholderResId: Int = 0
    ): g {
        return com.kakao.adfit.ads.na.g(view, j, imageInfo?.b(), placeholderResId, 0)
    }

    private fun a(view: View): e {
        return com.kakao.adfit.ads.na.e(view, g.g(), b_3)
    }

    private fun a(
        mediaView: com.kakao.adfit.a.a_2,
        mediaInfo: h.b
    ): b {
        return b(mediaView, mediaInfo, g.h())
    }

    private fun a(
        mediaView: com.kakao.adfit.a.a_2,
        mediaInfo: h.f
    ): c_2 {
        return c_2(mediaView, mediaInfo, k, i, d_3)
    }

    /**
     * 노출 추적
     */
    internal inner class a_2(
        view: AdFitNativeAdView
    ) : r(), AdFitNativeAdView.b {

        private val b: AdFitNativeAdView.a_2 = view.getDelegate()
        private val c_3: p = p { i() }

        private var g: Long = 0
        private val f: Long

        private val d: v
        private var e: com.kakao.adfit.e.h? = null

        init {
            // With no h, the defaults are a 0.5 visibility threshold and f = 1000 ms.
            val visibilityThreshold = h?.b() ?: 0.5f
            d = v(view, 0, 0, visibilityThreshold, 0f, 0)

            f = h?.c() ?: 1000
            // The viewability check is registered only while i.d().b() is false.
            if (!i.d().b()) {
                // Losing visibility resets the start time. The first visible tick records the
                // start, and the report fires once. Example: start at 5000 and f = 1000, so a tick
                // at 5600 waits and a tick at 6000 reports and unsubscribes.
                e = d.a {
                    if (!it) {
                        g = 0
                        return@a
                    }
                    val currentTime = SystemClock.elapsedRealtime()
                    if (g <= 0) {
                        g = currentTime
                        return@a
                    }
                    val viewableDuration = currentTime - g
                    if (viewableDuration < f) {
                        return@a
                    }
                    e?.a()
                    e = null
                    i.d().c()
                }
            }
            // If b.a() is already true, c_3 is seeded with the current state and passed to d right
            // away.
            b.a(this)
            if (b.a()) {
                c_3.a(true)
                c_3.c(b.d())
                c_3.d(b.e())
                c_3.b(b.b())
                d.a(c_3.c())
            }
        }

        fun h(): v {
            return d
        }

        override fun a() {
            c_3.c(b.d())
        }

        override fun b() {
            c_3.b(b.b())
        }

        override fun c() {
            c_3.d(b.e())
        }

        override fun d() {
            c_3.a(b.a())
        }

        private fun i() {
            d.a(c_3.c())
        }

        /**
         * This detaches the listener and cancels a pending viewability subscription.
         */
        override fun f() {
            b.a(null)
            e?.a()
            e = null
        }
    }


    /**
     * Native AD mediaView 의 MediaType == "Image"
     */
    internal inner class b(
        mediaView: com.kakao.adfit.a.a_2,
        mediaInfo: h.b,
        description: String
    ) : r() {

        private var b: r? = null

        init {
            mediaView.setMediaType(1)
            mediaView.setContentDescription(description)
            mediaView.b(mediaInfo.c(), mediaInfo.a())
            mediaView.p()
            mediaView.q()
            with(mediaView.getMainImageView()) {
                visibility = View.VISIBLE
                // The binding is kept so f() can release it.
                b = this@NativeAdBinding.a(this, mediaInfo)
            }
        }

        override fun f() {
            b?.g()
            b = null
        }
    }

    /**
     * Native AD mediaView 의 MediaType == "Video"
     */
    internal inner class c_2(
        private val e: com.kakao.adfit.a.a_2,
        private val f: h.f,
        private val g: n,
        private val h: com.kakao.adfit.ads.c,
        private val i: v
    ) : r() {

        private var b: o? = null
        private var c_3: r? = null
        private var d: View? = null

        init {
            e.setMediaType(2)
            e.setContentDescription(null)
            e.b(16, 9)
            h()
        }

        private fun h() {
            // State -1 leaves the view as it is. Any other state calls n() before rebuilding.
            when (e.getPlayerState()) {
                -1 -> Unit
                else -> e.n()
            }
            d(e)
            // On error, c(e) shows the error overlay.
            b = o(e, f, g, i, h.d()) { c(e) }
        }

        private fun a(container: com.kakao.adfit.a.a_2) {
            d?.let { container.removeView(it) }
        }

        private fun c(container: com.kakao.adfit.a.a_2) {
            // Nothing happens unless e() is true, and the retry tap uses the same check.
            if (!e()) return
            c_3?.g()
            c_3 = null
            container.getMainImageView().setImageResource(R.drawable.adfit_error_bg)
            // The overlay is inflated once and reused on later errors.
            d = d ?: LayoutInflater.from(container.context)
                .inflate(R.layout.adfit_error_text, container, false)
                .apply {
                    // Tapping removes the overlay and rebuilds the player through h().
                    setOnClickListener {
                        if (!e()) return@setOnClickListener
                        a(container)
                        h()
                    }
                }
            // The overlay is added only when it has no parent, since a second addView would throw.
            d?.let { if (it.parent == null) container.addView(it) }
        }

        private fun d(container: com.kakao.adfit.a.a_2) {
            container.s()
            container.r()
            container.g(true)
            container.h(true)
            container.i(true)

            f.b()?.let { imageMedia ->
                with(e.getMainImageView()) {
                    visibility = View.VISIBLE
                    c_3 = this@NativeAdBinding.a(this, imageMedia)
                }
            }
        }

        private fun b(container: com.kakao.adfit.a.a_2) {
            a(container)
            container.p()
            container.q()
            c_3?.g()
            c_3 = null
        }

        /**
         * The poster is released and the container restored before b?.a() is called.
         */
        override fun f() {
            c_3?.g()
            c_3 = null
            b(e)
            b?.a()
        }
    }


}
