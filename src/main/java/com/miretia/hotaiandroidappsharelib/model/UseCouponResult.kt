/*
 * Pairs the points added with the resulting point total, both as plain ints.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UseCouponResult(
    val addPoint: Int,
    val totalPoint: Int
)
