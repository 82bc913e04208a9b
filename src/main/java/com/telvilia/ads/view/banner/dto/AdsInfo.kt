/*
 * One ad in a placement group; gd holds its goods, possibly null.
 */
package com.telvilia.ads.view.banner.dto

data class AdsInfo(val gd: GoodsDetails? = null)
