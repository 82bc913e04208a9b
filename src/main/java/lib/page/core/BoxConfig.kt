/*
 * Holds two values that Gson fills from JSON through their @SerializedName keys and exposes
 * read-only through getters; when a key is absent, the field keeps its initializer, so boxLocation
 * reads "bottom" and adPreload false.
 */
package lib.page.core

import com.google.gson.annotations.SerializedName

class BoxConfig {
    companion object {
        val boxLocationKey: String = "box_location2"
        val deliveryAfterBoxKey: String = "delivery_after_box"
        val boxPreloadKey: String = "is_box_preload"
        private const val bottomValue: String = "bottom"
        private const val topValue: String = "top"
        private const val fullValue: String = "full"
        private val boxLocationUserSetKey: String = "box_location_user_set"
    }

    @SerializedName("box_location2")
    private var boxLocation: String = bottomValue

    fun getBoxLocation(): String {
        return boxLocation
    }

    @SerializedName("ad_preload")
    private var adPreload = false

    fun getAdPreload(): Boolean {
        return adPreload
    }
}
