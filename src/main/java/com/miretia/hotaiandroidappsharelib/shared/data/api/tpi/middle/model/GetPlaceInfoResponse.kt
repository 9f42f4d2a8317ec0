/*
 * Gson maps a place-info reply onto these non-null Kotlin types. Gson does not enforce Kotlin
 * nullability, so a missing key can still come through as null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * The key "isSuccessfuleGrabData" must match the server's spelling exactly, or that flag is never
 * filled.
 */
data class GetPlaceInfoResponse(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean, // 是否有成功取得資料
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("data")
    val data: List<PlaceInfoData>,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("durations")
    val durations: Double,
)
