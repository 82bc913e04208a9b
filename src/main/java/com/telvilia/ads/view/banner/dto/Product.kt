package com.telvilia.ads.view.banner.dto

/** A product as the banners show it. rocketBadge is "ROCKET", "FREE", "CONDITIONAL_FREE" or null. */
class Product {
    /**
     * All fields start null and are set one by one after construction. Nothing checks that any of
     * them is filled.
     */
    var requestId: String? = null
    var title: String? = null
    var imageMainPath: String? = null
    var price: String? = null
    var ratingAverage: Double? = null
    var ratingCount: Int? = null
    var clickUrl: String? = null
    var impressionUrl: String? = null
    var baseImpressionUrl: String? = null
    var loadingImpressionUrl: String? = null
    var winnerVendorId: String? = null
    var groupId: String? = null
    var itemId: String? = null
    var eventId: String? = null
    var rocketBadge: String? = null
}
