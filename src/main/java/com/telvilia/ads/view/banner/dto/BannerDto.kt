package com.telvilia.ads.view.banner.dto

/** The product-ad server's answer to a banner request. */
data class BannerDto(
    val requestId: String? = null,
    val placementGroups: List<PlacementGroupInfo>? = null,
)
