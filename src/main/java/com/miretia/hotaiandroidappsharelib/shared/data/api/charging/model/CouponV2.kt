/*
 * Holds one charging coupon as Gson reads it from JSON, with each property bound to the key of the
 * same name.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * The class has no no-argument constructor, so Gson builds it without running the Kotlin
 * constructor. An absent key then leaves null or zero even in non-null properties, and the listed
 * defaults are not applied. The maxDeduct, couponBalance and couponCount keys stay nullable, so a
 * missing value is not read as zero. The operatorName and connectorType lists may also be null,
 * and couponMax is read as a nested object.
 */
data class CouponV2(
    @SerializedName("couponId")
    val couponId: String,

    @SerializedName("couponName")
    val couponName: String,

    @SerializedName("isCouponUsable")
    val isCouponUsable: Boolean,

    @SerializedName("couponUsed")
    val couponUsed: Int,

    @SerializedName("couponExpired")
    val couponExpired: Int,

    @SerializedName("couponMin")
    val couponMin: Int,

    @SerializedName("couponMax")
    val couponMax: CouponMaxInfoV2,

    @SerializedName("maxDeduct")
    val maxDeduct: Int? = null,

    @SerializedName("cumulativeDiscountLimit")
    val cumulativeDiscountLimit: Int,

    @SerializedName("couponBalance")
    val couponBalance: Int? = null,

    @SerializedName("operatorName")
    val operatorName: List<String>? = null,

    @SerializedName("expirationDate")
    val expirationDate: String,

    @SerializedName("rule")
    val rule: String,

    @SerializedName("couponCount")
    val couponCount: Int? = null,

    @SerializedName("connectorType")
    val connectorType: List<String>? = null,

    @SerializedName("couponTitle")
    val couponTitle: String
)
