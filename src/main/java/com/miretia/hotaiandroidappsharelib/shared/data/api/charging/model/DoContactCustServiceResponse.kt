/*
 * Models the JSON reply to a contact-customer-service call. Gson maps each key through
 * @SerializedName onto a status field or onto a ContactData payload.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * Only durations is nullable with a default. Gson fills fields by reflection, so that default
 * applies only when the object is built in Kotlin code.
 */
data class DoContactCustServiceResponse(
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
    val data: ContactData
)
