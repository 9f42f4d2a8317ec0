/*
 * Has the same four-field JSON reply shape as SetNewRegisteredCarResponse, which Gson fills
 * through the @SerializedName keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model

import com.google.gson.annotations.SerializedName

/**
 * resultCode and resultMessage are the two properties declared non-null.
 */
data class UploadCarOwnerPicResponse(
    @SerializedName("ClientMessage")
    val clientMessage: String?,
    @SerializedName("RequestID")
    val requestID: String?,
    @SerializedName("ResultCode")
    val resultCode: String,
    @SerializedName("ResultMessage")
    val resultMessage: String
)
