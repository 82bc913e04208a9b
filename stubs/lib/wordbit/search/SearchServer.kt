// Stand-in for the search server (search.example), which can't be had: an HTTP server on this
// machine's loopback answering GET /search/s4.php?package=..&type=..&q=..[&p=..] from a JSON file
// of entries, [{"item_id", "data", "category_id", "position_abc_in_category",
// "position_in_category", "word", "concise"}, ...]. It keeps the entries whose word or concise
// meaning holds q (ignoring case), PAGE_SIZE to a page p (from 1; none or 0 is the first),
// and answers {"count": <all kept>, "data": [<the page>]}, encrypted with AES-128-CBC under the
// key and IV the app decrypts with, as Base64 text. The app reaches it through the system property
// host.search.example=<url>.
package lib.wordbit.search

import com.sun.net.httpserver.HttpServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class SearchServer(private val entries: File) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    val url get() = "http://localhost:${server.address.port}"

    init {
        server.createContext("/search/s4.php") { exchange ->
            val params = exchange.requestURI.rawQuery.split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val q = params["q"].orEmpty()
            val all = JSONArray(entries.readText())
            val kept = (0 until all.length()).map(all::getJSONObject)
                .filter { entry -> listOf("word", "concise").any { entry.optString(it).contains(q, true) } }
            val page = maxOf(params["p"]?.toInt() ?: 1, 1) - 1
            val answer = JSONObject().put("count", kept.size).put("data", JSONArray(kept.drop(page * PAGE_SIZE).take(PAGE_SIZE)))
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
            val body = Base64.getEncoder().encode(cipher.doFinal(answer.toString().toByteArray()))
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)

    companion object {
        const val PAGE_SIZE = 20
        private const val KEY = "YOUR_DECRYPT_KEY"
        private const val IV = "YOUR_DECRYPT_IV_"
    }
}
