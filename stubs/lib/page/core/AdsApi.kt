// Stand-in for the product-ad server, which can't be had. fetchBanner answers from a local JSON
// file of products, ads_products.json in the app's files dir (Context.getFilesDir()):
//   {"impression_url": "...", "loading_impression_url": "...",
//    "products": [{"title": "...", "imageMainPath": "...", "price": "12900", "ratingAverage": 4.5,
//                  "ratingCount": 12, "clickUrl": "...", "impressionUrl": "...",
//                  "deliveryChargeType": "ROCKET", ...}]}
// (products take the fields of ProductDetails). The answer carries the request's id and at most
// the request's "limit" of products, as one placement group. Without the file there is no answer.
package lib.page.core

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telvilia.ads.view.banner.dto.AdsInfo
import com.telvilia.ads.view.banner.dto.BannerDto
import com.telvilia.ads.view.banner.dto.GoodsDetails
import com.telvilia.ads.view.banner.dto.ImpressionDetails
import com.telvilia.ads.view.banner.dto.PlacementGroupInfo
import com.telvilia.ads.view.banner.dto.ProductDetails
import okhttp3.RequestBody
import okio.Buffer
import java.io.File

class AdsApi(private val context: Context) {
    private class ProductFile(
        val impression_url: String? = null,
        val loading_impression_url: String? = null,
        val products: List<ProductDetails>? = null,
    )

    suspend fun fetchBanner(body: RequestBody): BannerDto? {
        val file = File(context.filesDir, "ads_products.json")
        if (!file.exists()) return null
        val request = JsonParser.parseString(Buffer().also(body::writeTo).readUtf8()).asJsonObject
        val limit = request.getAsJsonArray("placementGroupInfo")[0].asJsonObject["limit"].asInt
        val answer = Gson().fromJson(file.readText(), ProductFile::class.java)
        val ads = answer.products.orEmpty().take(limit).map { AdsInfo(GoodsDetails(it)) }
        val properties = ImpressionDetails(answer.impression_url, answer.loading_impression_url)
        return BannerDto(request["requestId"].asString, listOf(PlacementGroupInfo(ads, properties)))
    }
}
