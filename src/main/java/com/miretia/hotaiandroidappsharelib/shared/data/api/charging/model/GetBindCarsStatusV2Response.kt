/*
 * Holds the same reply fields as GetBindCarsStatusResponse but parses data as BindingCarStatusV2,
 * so the other keys must match in both.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * In the Kotlin types, durations is the only field that may be null.
 */
data class GetBindCarsStatusV2Response(
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("statusCode")
    val statusCode: Int,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("durations")
    val durations: Int? = null,
    @SerializedName("data")
    val data: BindingCarStatusV2
)
