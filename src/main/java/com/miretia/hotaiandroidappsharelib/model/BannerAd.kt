/*
 * A banner ad that implements Ad. Every property has an empty or false default, and its dates are
 * kept as plain strings.
 */
package com.miretia.hotaiandroidappsharelib.model

data class BannerAd(
    val id: String = "",
    override val isCoupon: Boolean = false,
    override val title: String = "",
    override val picUrl: String = "",
    override val link: String = "",
    val beginDate: String = "",
    val endDate: String = ""
) : Ad
