/*
 * Runs one native ad through a whole binding under Robolectric and checks every outcome on plain
 * views and an event recorder. The views sit inside the ad container view set as the activity's
 * content, and NativeAdBinding fills them the moment it is built. The window is then made visible,
 * main-looper time is advanced, and a click and a release follow. Each later step depends on the
 * state the earlier ones left, so the order of the steps matters.
 */
package com.kakao.adfit.ads.na

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewRootImpl
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeAdBinderTest {
    @Test
    fun bindsReportsRenderClickOneViewableImpressionAndReleases() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val (title, body, name) = List(3) { TextView(activity) }
        val cta = Button(activity)
        val icon = ImageView(activity)
        val media = FrameLayout(activity)
        // Every bound view has to be a child of the ad container so the binding can find and track
        // it.
        val container = AdFitNativeAdView(activity).apply { listOf(title, body, cta, icon, name, media).forEach(::addView) }
        activity.setContentView(container)
        val png = File(activity.cacheDir, "ad.png")
        // A real 2×2 PNG goes into the cache dir so the image URI points at a file that can be
        // decoded. Both the icon and the media use it, which is why their drawables can be
        // non-null.
        png.outputStream().use { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = h.b(Uri.fromFile(png).toString(), 16, 9)
        val ad = h("Title", "Body", "Install", "Maker", image, null, image, "Photo", "http://127.0.0.1/landing", null)
        val events = com.kakao.adfit.ads.c()
        val clicks = mutableListOf<View>()
        val binder = AdFitNativeAdBinder().apply { onAdClickListener = AdFitNativeAdBinder.OnAdClickListener { clicks.add(it) } }

        val binding = NativeAdBinding(binder, AdFitNativeAdLayout(container, title, body, cta, icon, name, media), ad, null, events, j(), n(), Gravity.END)
        // The ad's first, second, third and fourth strings land in title, body, cta and name, in
        // that order.
        assertEquals(listOf("Title", "Body", "Install", "Maker"), listOf(title, body, cta, name).map { it.text.toString() })
        assertNotNull(icon.drawable)
        assertNotNull((media.getChildAt(0) as com.kakao.adfit.a.a_2).getMainImageView().drawable)
        // This is checked straight after binding, before the window is made visible.
        assertTrue(events.c().b())

        // Robolectric's window manager never tells the window it is shown; a device does.
        (activity.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        // Three seconds of visible time pass, and exactly one count is expected, not one per
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, events.d().count)

        // A click on a bound view reaches the listener with that view, adds one count, and starts
        // an activity whose data is the landing URL.
        title.performClick()
        assertEquals(listOf<View>(title), clicks)
        assertEquals(1, events.a().count)
        assertEquals("http://127.0.0.1/landing", shadowOf(activity).nextStartedActivity.dataString)

        // After release a click no longer reaches the listener, and the title text is cleared to
        // empty.
        binding.release()
        title.performClick()
        assertEquals(1, clicks.size)
        assertEquals("", title.text.toString())
    }
}
