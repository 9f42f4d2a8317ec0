/*
 * Gson response model for a point query. ReturnCode and ReturnMsg give the overall result.
 * ReturnData lists per-vehicle records, each with its own carReturnCode, carReturnMsg, integer
 * carPoint and carPoint_old values, and assignment fields.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

/**
 * The null default for ReturnData applies only when the class is built in code. When Gson parses a
 * reply that lacks the ReturnData key, the field is also null.
 */
data class QueryPointResponse(
    @SerializedName("ReturnCode")
    val returnCode: String,
    @SerializedName("ReturnData")
    val returnData: List<ReturnData>? = null,
    @SerializedName("ReturnMsg")
    val returnMsg: String
) {
    data class ReturnData(
        @SerializedName("assignCheck")
        val assignCheck: String,
        @SerializedName("assignCheckDesc")
        val assignCheckDesc: String,
        @SerializedName("assignMemberAccount")
        val assignMemberAccount: String? = null,
        @SerializedName("carPoint")
        val carPoint: Int,
        @SerializedName("carPoint_old")
        val carPointOld: Int,
        @SerializedName("carReturnCode")
        val carReturnCode: String,
        @SerializedName("carReturnMsg")
        val carReturnMsg: String,
        @SerializedName("FRAN")
        val fran: String,
        @SerializedName("LICSNO")
        val licsno: String,
        @SerializedName("VIN")
        val vin: String
    )
}
