package lib.page.core

import com.telvilia.ads.view.banner.dto.Product
import lib.page.core.util.CLog
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.text.NumberFormat
import java.util.Locale

/** Reports ad events to the URLs the ad server gives, and formats what the banners show. */
object AdsEventHelper {
    /**
     * One client is shared by all events and is created on the first send.
     */
    private val client by lazy { OkHttpClient() }

    /** Requests an http(s) event URL in the background; an empty or other URL sends nothing. */
    fun sendEvent(url: String) {
        // toHttpUrlOrNull gives null for empty or non-http(s) text, and nothing is sent.
        val httpUrl = url.toHttpUrlOrNull() ?: return
        client.newCall(Request.Builder().url(httpUrl).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) = CLog.w("AdsEventHelper", "not sent: $url ($e)")

            // The body is closed unread. Leaving it open would hold the connection.
            override fun onResponse(call: Call, response: Response) = response.close()
        })
    }

    /** The URL a tap on the product opens, which also reports the click to the server. */
    fun buildClickUrl(product: Product?): String = product?.clickUrl.orEmpty()

    /** Groups the digits of a numeric price, "12900" to "12,900"; other text stays as it is. */
    fun formatPrice(price: String): String =
        price.toBigDecimalOrNull()?.let { NumberFormat.getNumberInstance(Locale.KOREA).format(it) } ?: price
}
