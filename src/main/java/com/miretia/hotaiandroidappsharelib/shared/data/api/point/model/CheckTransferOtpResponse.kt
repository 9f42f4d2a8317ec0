/*
 * Plain class rather than a data class, so no equals or copy is generated; it holds the returnCode
 * and returnMsg that Gson reads.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

class CheckTransferOtpResponse(
    @SerializedName("returnCode") val returnCode: String,
    @SerializedName("returnMsg") val returnMsg: String
)
