/*
 * Models the JSON reply of a service point lookup: an envelope with a status code, a success flag,
 * an error message, a request id and durations, wrapping a nullable list of service point entries.
 * Gson fills it by reflection, matching each property to its SerializedName key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" is bound to the property list, so callers read entries through list. It is
 * null when the key is missing, which differs from an empty array.
 */
data class FetchServicePointResponse(
    @SerializedName("data")
    val list: List<Data>?,
    @SerializedName("durations")
    val durations: Double,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * Latitude and longitude arrive as strings and must be parsed before any numeric use. isBpEva
     * is the only nullable Boolean here, so an absent key shows as null rather than false. The key
     * "specialcar" maps to specialCar.
     */
    data class Data(
        @SerializedName("addr")
        val addr: String?,
        @SerializedName("branchFullNm")
        val branchFullNm: String?,
        @SerializedName("brnhcd")
        val brnhcd: String?,
        @SerializedName("distance")
        val distance: Double?,
        @SerializedName("dlrcd")
        val dlrcd: String?,
        @SerializedName("fullOpenTime")
        val fullOpenTime: List<String>?,
        @SerializedName("isAED")
        val isAED: Boolean,
        @SerializedName("isBpis")
        val isBpis: Boolean,
        @SerializedName("isEbis")
        val isEbis: Boolean,
        @SerializedName("isNtis")
        val isNtis: Boolean,
        @SerializedName("latitude")
        val latitude: String?,
        @SerializedName("longitude")
        val longitude: String?,
        @SerializedName("openStatus")
        val openStatus: Boolean,
        @SerializedName("openTime")
        val openTime: String?,
        @SerializedName("orgKindId")
        val orgKindId: String?,
        @SerializedName("tel")
        val tel: String?,
        @SerializedName("todayOpentime")
        val todayOpentime: String?,
        @SerializedName("specialcar")
        val specialCar: String?,
        @SerializedName("isBpEva")
        val isBpEva: Boolean?
    )
}
