/*
 * Tests the banner views against a local HTTP server that answers every path with an empty 204 and
 * records each path it gets. The first test loads with no product file, expects the view to hide,
 * then writes ads_products.json pointing at the server and loads again. It then checks the bound
 * fields, the three tracking requests and the click's target. Other tests check that a delivery
 * badge passes through the repository's conversions unchanged and that each banner size binds a
 * product.
 */
package com.telvilia.ads.view.banner

import android.app.Activity
import android.os.Looper
import android.view.View
import com.bumptech.glide.Glide
import com.sun.net.httpserver.HttpServer
import com.telvilia.ads.view.banner.dto.AdsInfo
import com.telvilia.ads.view.banner.dto.BannerDto
import com.telvilia.ads.view.banner.dto.GoodsDetails
import com.telvilia.ads.view.banner.dto.PlacementGroupInfo
import com.telvilia.ads.view.banner.dto.Product
import com.telvilia.ads.view.banner.dto.ProductDetails
import lib.page.core.BannerRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class BannerViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val hits = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system choose a free port, which is read back through server.address.port.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Before
    fun setUp() {
        // A length of -1 means no body; closing the exchange lets the banner's request finish.
        server.createContext("/") { hits.add(it.requestURI.path); it.sendResponseHeaders(204, -1); it.close() }
        server.start()
        Glide.with(activity).pauseAllRequests() // the product images are on a fixed outside host
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Drains the main looper, then sleeps 20 ms, up to 200 times (about 4 s). On timeout it simply
     * returns, so the assertions that follow report the failure.
     */
    private fun waitUntil(done: () -> Boolean) {
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    }

    @Test
    fun loadAdDataBindsReportsAndOpensTheClickUrl() {
        val view = BannerView(activity).also(activity::setContentView)
        view.loadAdData(7, null, null)
        // The "Data is empty" log line marks the end of a load with no product file.
        waitUntil { ShadowLog.getLogs().any { it.msg.contains("Data is empty") } }
        assertEquals(View.GONE, view.visibility)

        val base = "http://127.0.0.1:${server.address.port}"
        File(activity.filesDir, "ads_products.json").writeText(
            """{"impression_url":"$base/base","loading_impression_url":"$base/load","products":[{"title":"Mug",
            "price":"12900","ratingAverage":4.5,"ratingCount":3,"clickUrl":"$base/click","impressionUrl":"$base/imp",
            "deliveryChargeType":"ROCKET"}]}"""
        )
        view.loadAdData(7, null, null)
        // Waits for both conditions because the tracking requests can arrive after the view is
        // bound.
        waitUntil { view.visibility == View.VISIBLE && hits.size == 3 }
        assertEquals("Mug", view.productTitle?.text.toString())
        // The price "12900" is shown with a grouping comma and a suffix.
        assertEquals("12,900원", view.price?.text.toString())
        assertEquals(View.VISIBLE, view.ratingView?.visibility)
        // A deliveryChargeType of ROCKET shows the deliver badge and keeps the free badge hidden.
        assertEquals(View.VISIBLE, view.deliver?.visibility)
        assertEquals(View.GONE, view.free?.visibility)
        // Compared as a set because the three requests can arrive in any order; no request goes to
        // the click URL while loading.
        assertEquals(setOf("/load", "/base", "/imp"), hits.toSet())

        view.performClick()
        // A click opens the product's clickUrl as the data of the started activity.
        assertEquals("$base/click", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun conditionalFreeDeliveryKeepsItsBadge() {
        val doc = ProductDetails(title = "Mug", deliveryChargeType = "CONDITIONAL_FREE")
        val dto = BannerDto("r", listOf(PlacementGroupInfo(listOf(AdsInfo(GoodsDetails(doc))))))
        val repository = BannerRepository()
        // CONDITIONAL_FREE comes out as rocketBadge from both toProduct and toListProduct.
        assertEquals("CONDITIONAL_FREE", repository.toProduct(dto)!!.rocketBadge)
        assertEquals("CONDITIONAL_FREE", repository.toListProduct(dto)!!.listProduct!![0].rocketBadge)
    }

    @Test
    fun eachSizeInflatesAndBinds() {
        val product = Product().apply { title = "Mug"; price = "900"; rocketBadge = "FREE" }
        listOf(
            BannerView(activity), LargeBannerView(activity), RectangleBannerView(activity),
            SmartLargeBannerView(activity), SmartMediumBannerView(activity), SmartSmallBannerView(activity)
        ).forEach { view ->
            view.bindData(product)
            assertEquals(View.VISIBLE, view.visibility)
            assertEquals("Mug", view.productTitle?.text.toString())
            // The free badge is checked only on sizes whose layout has one.
            view.free?.let { assertEquals(View.VISIBLE, it.visibility) }
        }
    }
}
