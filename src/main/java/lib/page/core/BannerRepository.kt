/*
 * Fetches ad banner data and turns it into Product models. requestBannerData and
 * requestListBannerData build a JSON body with buildRequestBody, send it through
 * AdsApiHolder.api.fetchBanner, and convert the BannerDto with toProduct (first ad only) or
 * toListProduct (every ad). Both conversions read only the first placement group, and conversion
 * errors are caught and become null. The request methods wrap the outcome in ApiResult: Success
 * with a value, Empty when conversion gives null, or Error when building or fetching throws. The
 * class keeps no state between calls.
 */
package lib.page.core

import com.telvilia.ads.view.banner.dto.AdsInfo
import com.telvilia.ads.view.banner.dto.BannerDto
import com.telvilia.ads.view.banner.dto.GoodsDetails
import com.telvilia.ads.view.banner.dto.ImpressionDetails
import com.telvilia.ads.view.banner.dto.ListProduct
import com.telvilia.ads.view.banner.dto.PlacementGroupInfo
import com.telvilia.ads.view.banner.dto.Product
import com.telvilia.ads.view.banner.dto.ProductDetails
import okhttp3.RequestBody

// Banner Repository
class BannerRepository {
    /**
     * Builds one Product per ad in the first placement group and skips ads whose gd has no
     * corpusDoc. A null response or missing groups gives an empty ListProduct rather than null.
     * Null comes only from a caught exception, such as get(0) on an empty group list.
     */
    fun toListProduct(response: BannerDto?): ListProduct? {

        return try {
            val listProduct = ListProduct()
            val products: MutableList<Product> = ArrayList<Product>()

            response?.placementGroups?.get(0)?.ads?.forEach { ad ->
                val corpusDoc = ad.gd?.corpusDoc

                corpusDoc?.let {
                    products.add(toProduct(response, corpusDoc))
                }
            }

            listProduct.listProduct = products
            listProduct

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Converts only the first ad of the first group. It returns null when the response, groups,
     * ads or that ad's corpusDoc is missing, or when an empty list makes get(0) throw.
     */
    fun toProduct(response: BannerDto?): Product? {

        return try {
            response?.let {
                val corpusDoc = it.placementGroups?.get(0)?.ads?.get(0)?.gd?.corpusDoc

                corpusDoc?.let {
                    toProduct(response, corpusDoc)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /** A product from an ad's document, with the impression URLs of the response's first group. */
    private fun toProduct(response: BannerDto, corpusDoc: ProductDetails): Product {
        val product = Product()

        product.requestId = response.requestId
        product.title = corpusDoc.title
        // The document's image path is appended to a fixed 492x492 thumbnail URL prefix.
        product.imageMainPath = "https://thumbnail10.coupangcdn.com/thumbnails/remote/492x492ex/image/${corpusDoc.imageMainPath}"
        product.price = corpusDoc.price
        product.ratingAverage = corpusDoc.ratingAverage
        product.ratingCount = corpusDoc.ratingCount
        product.clickUrl = corpusDoc.clickUrl
        product.impressionUrl = corpusDoc.impressionUrl
        // Both impression URLs come from the group's properties, so every product from one
        // response shares them.
        product.baseImpressionUrl = response.placementGroups?.get(0)?.properties?.impression_url
        product.loadingImpressionUrl = response.placementGroups?.get(0)?.properties?.loading_impression_url
        product.winnerVendorId = corpusDoc.winnerVendorItemId
        product.groupId = corpusDoc.groupId
        product.itemId = corpusDoc.itemId
        product.eventId = corpusDoc.eventId

        // Checked in order: the first substring match sets the badge, so
        // CONDITIONAL_FREE comes before the FREE it contains, and no match leaves
        // rocketBadge at its default.
        if (corpusDoc.deliveryChargeType?.contains("ROCKET") == true) {
            product.rocketBadge = "ROCKET"
        } else if (corpusDoc.deliveryChargeType?.contains("CONDITIONAL_FREE") == true) {
            product.rocketBadge = "CONDITIONAL_FREE"
        } else if (corpusDoc.deliveryChargeType?.contains("FREE") == true) {
            product.rocketBadge = "FREE"
        }
        return product
    }

    /**
     * requestId and productItemIds each read the clock separately, so the two values can differ. A
     * null affiliatePage or affiliatePlacement becomes an empty string. subId, affiliateId and the
     * advertising id are read fresh on each call.
     */
    fun buildRequestBody(widgetId: String, affiliatePage: String?, affiliatePlacement: String?, count: Int, creativeType:String): RequestBody {
        val requestJson = "{\"requestId\": \"offsite-sdk-${System.currentTimeMillis()}" +
                "\", \"placementGroupInfo\": [{ " +
                " \"placements\": [{ " +
                " \"name\": \"gmt_widget\",  " +
                " \"id\": \"1000\" " +
                " }], \"limit\": $count, " +
                "\"handler\": \"/dynamic_affiliates\", " +
                "\"productItemIds\": [\"${System.currentTimeMillis()}\"], " +
                " \"properties\": { " +
                "  \"widget_id\": \"" + widgetId + "\"" +
                ",\"sdk_creative_type\":\"$creativeType\" " +
                "," + " \"affiliate_placement\": \"${affiliatePlacement ?: ""}\"" +
                " } " +
                "}], \"rawParameters\": { " +
                " \"sdk_version\": {\"values\": [\"1.0.1\"]}," +
                " \"sub_id\":{\"values\": [\"${AdsConfig.instance.subId()}\"]}," +
                "\"affiliate_id\": { " + " \"values\": [\"${AdsConfig.instance.affiliateId()}\"]}," +
                " \"affiliate_page\": { " + " \"values\": [\"${affiliatePage ?: ""}\"] " +
                " }, " + " \"dfa\": { " + " \"values\": [\"${DeviceInfo.instance.advertisingId()}\"]}}}"

        return ParameterTool.toRequestBody(requestJson)
    }

    // Get banner
    suspend fun requestBannerData(
        widgetId: String,
        affiliatePage: String?,
        affiliatePlacement: String?
    ): ApiResult<Product> {
        return try {

            // A banner asks for one product. Any exception from building the body or fetching
            // becomes ApiResult.Error below.
            val dto = AdsApiHolder.api.fetchBanner(buildRequestBody(widgetId, affiliatePage, affiliatePlacement, count = 1, creativeType = "BANNER"))
            val product = toProduct(dto)
            if (product != null) {
                ApiResult.Success(product)
            } else {
                // Reached when toProduct returned null, including after it swallowed its own
                // exception.
                ApiResult.Empty("Data is empty")
            }
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }

    // Get list banner
    suspend fun requestListBannerData(
        widgetId: String,
        affiliatePage: String?,
        affiliatePlacement: String?
    ): ApiResult<ListProduct> {
        return try {

            // A carousel sends limit 10 with the CAROUSEL creative type.
            val dto = AdsApiHolder.api.fetchBanner(buildRequestBody(widgetId, affiliatePage, affiliatePlacement,  count = 10, creativeType = "CAROUSEL"))

            // Because toListProduct returns null only after an exception, an empty response
            // usually ends in Success with an empty list.
            val product = toListProduct(dto)
            if (product != null) {
                ApiResult.Success(product)
            } else {
                ApiResult.Empty("Data is empty")
            }
        } catch (e: Exception) {
            ApiResult.Error(e)
        }
    }
}
