/*
 * Binds one native ad's data onto a given AdFitNativeAdLayout and watches how long the ad view
 * stays visible. Construction builds every binding in a fixed order. The impression tracker comes
 * first, because its viewability object is later shared with video media. The ad-info container,
 * the optional text and image views and the media area follow. Every binding goes into one list
 * that release() tears down at once. The tracker copies delegate state into viewability and calls
 * events.d().c() after a long enough visible stretch.
 */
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
    private val binder: AdFitNativeAdBinder,
    private val layout: AdFitNativeAdLayout,
    private val ad: h,
    private val viewableRule: com.kakao.adfit.ads.q?,
    private val events: com.kakao.adfit.ads.c,
    private val imageLoader: j,
    private val videoSettings: n,
    private val gravity: Int
) {

    /**
     * Holds every binding made in init. release() releases each one and empties the list.
     */
    private val bindings = ArrayList<r>()

    /**
     * This handler returns false for every string. The same instance is passed to every click
     * binding and to the ad-info binding.
     */
    private val urlHandler: (String) -> Boolean = { false }
    /**
     * Runs events.a().c() first, then notifies the binder's onAdClickListener, if one is set, with
     * the view that was clicked.
     */
    private val onClick: (View) -> Unit = {
        events.a().c()
        binder.onAdClickListener?.onAdClicked(it)
    }

    /**
     * This is the tracker's own instance, read through getViewability(). Video media then works
     * against the same object the impression check uses.
     */
    private val viewability: v

    /**
     * The tracker must be built first. bindVideoMedia reads viewability, and this val is only
     * assigned at that step.
     */
    init {

        val tracker = bindImpression(layout.getContainerView())
        viewability = tracker.getViewability()
        bindings.add(tracker)

        // 광고 영역 (icon_ad_info)
        var container = layout.getContainerView().getDelegate().c()
        // The ad-info container gets both an image binding, with the ad-info icon as placeholder,
        // and an ad-info binding on the same view.
        bindings.add(bindImage(container, ad.f(), R.drawable.adfit_icon_ad_info))

        bindings.add(bindAdInfo(container))
        
        // 정렬
        (container.layoutParams as FrameLayout.LayoutParams).gravity = gravity
        // The cast above throws unless the container's layoutParams are FrameLayout.LayoutParams.
        // requestLayout makes the new gravity take effect.
        container.requestLayout()

        // 소재 Text (title)
        (layout.getTitleView() as? TextView)?.let { title ->
            bindings.add(bindText(title, ad.p()))
            // Each optional view is bound only when the layout returns one of the expected type.
            // Otherwise as? yields null, the let block is skipped, and no text or click binding is
            // made for it.
            bindings.add(bindClick(title))
        }

        // 소재 Text (description)
        (layout.getBodyView() as? TextView)?.let { body ->
            bindings.add(bindText(body, ad.i()))
            bindings.add(bindClick(body))
        }

        // 소재 Text (callToAction)
        (layout.getCallToActionButton() as? TextView)?.let { callToAction ->
            bindings.add(bindText(callToAction, ad.j()))
            bindings.add(bindClick(callToAction))
        }

        // 소재 광고주 로고 Image
        (layout.getProfileIconView() as? ImageView)?.let { profileIcon ->
            bindings.add(bindImage(profileIcon, ad.n()))
            // Unlike the ad-info icon, the profile icon is bound without a placeholder resource.
            bindings.add(bindClick(profileIcon))
        }

        // 소재 광고주 이름 Text
        (layout.getProfileNameView() as? TextView)?.let { profileName ->
            bindings.add(bindText(profileName, ad.o()))
            bindings.add(bindClick(profileName))
        }

        // 소재 main Media (image/video)
        (layout.getMediaView() as? ViewGroup)?.let { mediaLayout ->

            mediaLayout.removeAllViews()
            // Removing all views first means a new binding replaces whatever the media layout
            // held, rather than stacking a second media view.
            val mediaView = com.kakao.adfit.a.a_2(mediaLayout.context)
            // Image media gets a click binding, but video media does not. Any other type leaves
            // the new media view unbound, though it is still added below.
            when (val mediaInfo = ad.l()) {
                is h.b -> {
                    bindings.add(bindImageMedia(mediaView, mediaInfo))
                    bindings.add(bindClick(mediaView))
                }

                is h.f -> {
                    bindings.add(bindVideoMedia(mediaView, mediaInfo))
                }

                else -> {
                    // ignore
                }
            }
            mediaLayout.addView(mediaView)
        }

        // Runs only after every binding above is in place.
        events.c().c()
    }

    fun release() {
        // Bindings are released in the order they were added, so the tracker goes first. Clearing
        // the list makes a second release() call do nothing.
        bindings.forEach { it.g() }
        bindings.clear()
    }

    fun getBinder(): AdFitNativeAdBinder {
        return binder
    }

    fun getLayout(): AdFitNativeAdLayout {
        return layout
    }

    private fun bindImpression(view: AdFitNativeAdView): ImpressionTracker {
        return ImpressionTracker(view)
    }

    private fun bindClick(view: View): f {
        // Every click binding shares the same ad.k() value, events.b(), urlHandler and onClick, so
        // all clickable views behave alike.
        return com.kakao.adfit.ads.na.f(view, ad.k(), events.b(), urlHandler, onClick)
    }

    private fun bindText(view: TextView, text: String): q {
        return q(view, text)
    }

    private fun bindImage(
        view: ImageView,
        imageInfo: h.b?,
        placeholderResId: Int = 0
    ): g {
        // A null imageInfo passes null on instead of failing here.
        return com.kakao.adfit.ads.na.g(view, imageLoader, imageInfo?.b(), placeholderResId, 0)
    }

    private fun bindAdInfo(view: View): e {
        return com.kakao.adfit.ads.na.e(view, ad.g(), urlHandler)
    }

    private fun bindImageMedia(
        mediaView: com.kakao.adfit.a.a_2,
        mediaInfo: h.b
    ): ImageMediaBinding {
        // ad.h() becomes the media view's content description.
        return ImageMediaBinding(mediaView, mediaInfo, ad.h())
    }

    private fun bindVideoMedia(
        mediaView: com.kakao.adfit.a.a_2,
        mediaInfo: h.f
    ): VideoMediaBinding {
        // Passes the outer viewability, which is the tracker's instance, not a new one.
        return VideoMediaBinding(mediaView, mediaInfo, videoSettings, events, viewability)
    }

    /**
     * 노출 추적
     */
    internal inner class ImpressionTracker(
        view: AdFitNativeAdView
    ) : r(), AdFitNativeAdView.b {

        /**
         * In init, this object is passed to delegate.a(), and f() later passes null to the same
         * method.
         */
        private val delegate: AdFitNativeAdView.a_2 = view.getDelegate()
        /**
         * Whenever screenState invokes this lambda, its c() value is pushed into viewability.
         */
        private val screenState: p = p { updateViewability() }

        /**
         * Zero means no visible stretch has started yet. Any tick that reports not visible resets
         * it to zero.
         */
        private var visibleSince: Long = 0
        private val requiredViewableMs: Long

        private val viewability: v
        private var subscription: com.kakao.adfit.e.h? = null

        init {
            // With no viewableRule, the defaults are a 0.5 visibility threshold and requiredViewableMs = 1000.
            val visibilityThreshold = viewableRule?.b() ?: 0.5f
            viewability = v(view, 0, 0, visibilityThreshold, 0f, 0)

            requiredViewableMs = viewableRule?.c() ?: 1000
            // The viewability check is registered only while events.d().b() is false.
            if (!events.d().b()) {
                // Losing visibility resets the start time. The first visible tick records the
                // start, and the report fires once. Example: start at 5000 and requiredViewableMs = 1000, so a tick
                // at 5600 waits and a tick at 6000 reports and unsubscribes.
                subscription = viewability.a {
                    if (!it) {
                        visibleSince = 0
                        return@a
                    }
                    val currentTime = SystemClock.elapsedRealtime()
                    // elapsedRealtime counts from boot and does not jump with wall-clock changes,
                    // so the duration below cannot go negative from a clock change.
                    if (visibleSince <= 0) {
                        visibleSince = currentTime
                        return@a
                    }
                    val viewableDuration = currentTime - visibleSince
                    if (viewableDuration < requiredViewableMs) {
                        return@a
                    }
                    // Clearing subscription here lets a later f() skip a second unsubscribe.
                    subscription?.a()
                    subscription = null
                    events.d().c()
                }
            }
            // If delegate.a() is already true, screenState is seeded with the current state and
            // passed to viewability right away.
            delegate.a(this)
            if (delegate.a()) {
                screenState.a(true)
                screenState.c(delegate.d())
                screenState.d(delegate.e())
                screenState.b(delegate.b())
                viewability.a(screenState.c())
            }
        }

        fun getViewability(): v {
            return viewability
        }

        /**
         * Each of the four callbacks copies one delegate value into screenState, using the same
         * pairings that init uses to seed it.
         */
        override fun a() {
            screenState.c(delegate.d())
        }

        override fun b() {
            screenState.b(delegate.b())
        }

        override fun c() {
            screenState.d(delegate.e())
        }

        override fun d() {
            screenState.a(delegate.a())
        }

        private fun updateViewability() {
            viewability.a(screenState.c())
        }

        override fun f() {
            // Passes null to the delegate so it stops calling this tracker. It also cancels the
            // viewability subscription if the report has not fired yet.
            delegate.a(null)
            subscription?.a()
            subscription = null
        }
    }


    /**
     * Native AD mediaView 의 MediaType == "Image"
     */
    internal inner class ImageMediaBinding(
        mediaView: com.kakao.adfit.a.a_2,
        mediaInfo: h.b,
        description: String
    ) : r() {

        /**
         * This is held so that f() can release the main image binding and drop it.
         */
        private var imageBinding: r? = null

        init {
            mediaView.setMediaType(1)
            mediaView.setContentDescription(description)
            mediaView.b(mediaInfo.c(), mediaInfo.a())
            mediaView.p()
            mediaView.q()
            with(mediaView.getMainImageView()) {
                visibility = View.VISIBLE
                // The main image is bound through the outer bindImage with no placeholder.
                imageBinding = this@NativeAdBinding.bindImage(this, mediaInfo)
            }
        }

        override fun f() {
            imageBinding?.g()
            imageBinding = null
        }
    }

    /**
     * Native AD mediaView 의 MediaType == "Video"
     */
    internal inner class VideoMediaBinding(
        private val mediaView: com.kakao.adfit.a.a_2,
        private val video: h.f,
        private val settings: n,
        private val events: com.kakao.adfit.ads.c,
        private val viewability: v
    ) : r() {

        /**
         * A new player is created on each startPlayer() call, including retries from the error
         * overlay.
         */
        private var player: o? = null
        private var posterBinding: r? = null
        /**
         * The overlay is inflated on the first error, then kept and reused for later errors.
         */
        private var errorOverlay: View? = null

        init {
            mediaView.setMediaType(2)
            mediaView.setContentDescription(null)
            mediaView.b(16, 9)
            startPlayer()
        }

        private fun startPlayer() {
            when (mediaView.getPlayerState()) {
                -1 -> Unit
                else -> mediaView.n()
            }
            // The poster is shown before the player is built, so the image view has content while
            // the video loads.
            showPoster(mediaView)
            // On error, showError(mediaView) shows the error overlay.
            player = o(mediaView, video, settings, viewability, events.d()) { showError(mediaView) }
        }

        private fun removeErrorOverlay(container: com.kakao.adfit.a.a_2) {
            errorOverlay?.let { container.removeView(it) }
        }

        private fun showError(container: com.kakao.adfit.a.a_2) {
            // Does nothing unless the inherited e() returns true. The overlay's tap handler checks
            // the same guard.
            if (!e()) return
            posterBinding?.g()
            posterBinding = null
            // The poster binding is released before the error background is set, so a late poster
            // load cannot overwrite it.
            container.getMainImageView().setImageResource(R.drawable.adfit_error_bg)
            errorOverlay = errorOverlay ?: LayoutInflater.from(container.context)
                .inflate(R.layout.adfit_error_text, container, false)
                .apply {
                    // Tapping removes the overlay and rebuilds the player through startPlayer().
                    setOnClickListener {
                        if (!e()) return@setOnClickListener
                        removeErrorOverlay(container)
                        startPlayer()
                    }
                }
            // Adding only when the parent is null keeps repeated errors from attaching the overlay
            // twice, which addView would reject.
            errorOverlay?.let { if (it.parent == null) container.addView(it) }
        }

        private fun showPoster(container: com.kakao.adfit.a.a_2) {
            container.s()
            container.r()
            container.g(true)
            container.h(true)
            container.i(true)

            // A poster is bound only when video.b() returns image info; otherwise the main image
            // view is left as it is.
            video.b()?.let { imageMedia ->
                with(mediaView.getMainImageView()) {
                    visibility = View.VISIBLE
                    posterBinding = this@NativeAdBinding.bindImage(this, imageMedia)
                }
            }
        }

        private fun resetMediaView(container: com.kakao.adfit.a.a_2) {
            removeErrorOverlay(container)
            container.p()
            container.q()
            // Safe to call after f() has already released the poster, because the null check makes
            // the second release a no-op.
            posterBinding?.g()
            posterBinding = null
        }

        /**
         * The poster is released and the container restored before player?.a() is called.
         */
        override fun f() {
            posterBinding?.g()
            posterBinding = null
            resetMediaView(mediaView)
            player?.a()
        }
    }


}
