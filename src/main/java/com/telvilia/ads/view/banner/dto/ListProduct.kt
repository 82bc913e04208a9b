/*
 * Mutable holder for a list of banner products, null until set.
 */
package com.telvilia.ads.view.banner.dto

class ListProduct {
    var listProduct: List<Product>? = null
}
