/*
 * Data class wrapping a single coupon number string.
 */
package com.miretia.hotaiandroidappsharelib.model

data class UseCouponData(
    val number: String
)
