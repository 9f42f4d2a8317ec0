/*
 * Wraps one API response that Gson builds from JSON, with the payload typed by T in data.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is bound to its JSON key by SerializedName, so renaming a property keeps the same
 * key.
 */
data class BaseCenterAPIResponse<T>(
    @SerializedName("data")
    val data: T,
    @SerializedName("durations")
    val durations: Double?,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("status")
    val status: String?
)
