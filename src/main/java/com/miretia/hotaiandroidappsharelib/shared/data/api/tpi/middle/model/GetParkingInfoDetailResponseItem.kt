/*
 * One parking entry in the detail reply, read by Gson from lower camelCase keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Only openTime, priceInfo and comment are nullable; Gson skips Kotlin null checks, so an absent
 * non-null field can still hold null at runtime.
 */
data class GetParkingInfoDetailResponseItem(
    @SerializedName("openTime")
    val openTime: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("tel")
    val tel: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("priceInfo")
    val priceInfo: String?,
    @SerializedName("isMiretiaPay")
    val isMiretiaPay: Boolean,
    @SerializedName("openStatus")
    val openStatus: String,
    @SerializedName("comment")
    val comment: String?
)
