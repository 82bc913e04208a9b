package com.telvilia.ads.view.banner.dto

/** A product as the server describes it; imageMainPath is relative to the image host. */
data class ProductDetails(
    val title: String? = null,
    val imageMainPath: String? = null,
    val price: String? = null,
    val ratingAverage: Double? = null,
    val ratingCount: Int? = null,
    val clickUrl: String? = null,
    val impressionUrl: String? = null,
    val winnerVendorItemId: String? = null,
    val groupId: String? = null,
    val itemId: String? = null,
    val eventId: String? = null,
    val deliveryChargeType: String? = null,
)
