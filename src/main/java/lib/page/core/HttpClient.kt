package lib.page.core

import android.net.Uri
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.android.volley.toolbox.StringRequest

typealias RequestError = VolleyError

enum class RequestPriority(val volley: Request.Priority) {
    MEDIUM(Request.Priority.NORMAL)
}

interface ResponseCallback {
    fun onResponse(res: String)
    fun onError(error: RequestError)
}

/**
 * A GET request on Volley's queue; the callback runs on the main thread. A host can be pointed
 * elsewhere with the system property "host.<host>", a base URL: the tests and the start runner
 * point search.example at the stand-in search server this way.
 */
class HttpClient private constructor(private val url: String) {
    private var priority = RequestPriority.MEDIUM

    fun priority(priority: RequestPriority) = apply { this.priority = priority }
    fun build() = this

    fun execute(callback: ResponseCallback) {
        queue.add(object : StringRequest(Request.Method.GET, url, callback::onResponse, callback::onError) {
            // Volley reads the priority when it orders the request, so priority() must be called
            // before execute().
            override fun getPriority(): Request.Priority = this@HttpClient.priority.volley
        })
    }

    companion object {
        /**
         * The queue is made and started on the first request. NoCache keeps no responses.
         */
        private val queue by lazy { RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() } }

        fun request(url: String): HttpClient {
            val host = Uri.parse(url).host
            // Without a property for this host, the URL is used as given.
            val base = System.getProperty("host.$host") ?: return HttpClient(url)
            // The base replaces the scheme and host; everything after the host is kept.
            return HttpClient(base + url.substringAfter(host!!))
        }
    }
}
