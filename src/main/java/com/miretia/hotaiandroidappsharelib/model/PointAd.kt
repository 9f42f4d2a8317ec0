/*
 * Ad implementation whose four properties come straight from the constructor.
 */
package com.miretia.hotaiandroidappsharelib.model

data class PointAd(
    override val title: String,
    override val picUrl: String,
    override val link: String,
    override val isCoupon: Boolean
) : Ad
