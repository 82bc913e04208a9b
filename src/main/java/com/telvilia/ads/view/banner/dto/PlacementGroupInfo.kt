package com.telvilia.ads.view.banner.dto

/** One placement's ads, and the impression URLs shared by all of them. */
data class PlacementGroupInfo(
    val ads: List<AdsInfo>? = null,
    val properties: ImpressionDetails? = null,
)
