/*
 * Wraps the server's product description of an ad, kept as corpusDoc.
 */
package com.telvilia.ads.view.banner.dto

data class GoodsDetails(val corpusDoc: ProductDetails? = null)
