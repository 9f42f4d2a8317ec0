/*
 * Request body whose buNo defaults to "EC", so callers normally pass only oneId and memberAccount.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class CheckTransferOtpRequest(
    @SerializedName("buNo") val buNo: String = "EC",
    @SerializedName("oneId") val oneId: String,
    @SerializedName("memberAccount") val memberAccount: String
)
