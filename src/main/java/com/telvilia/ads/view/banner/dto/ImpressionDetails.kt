/*
 * Holds the impression URLs a placement group shares; either may be null.
 */
package com.telvilia.ads.view.banner.dto

data class ImpressionDetails(
    val impression_url: String? = null,
    val loading_impression_url: String? = null,
)
