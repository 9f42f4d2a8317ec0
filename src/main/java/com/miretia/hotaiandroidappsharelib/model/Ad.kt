/*
 * Read-only contract for an ad: image, link, title and coupon flag.
 */
package com.miretia.hotaiandroidappsharelib.model

interface Ad {
    val isCoupon: Boolean
    val picUrl: String
    val link: String
    val title: String
}
