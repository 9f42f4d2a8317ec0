/*
 * Gson model for the reply to the assign request. The top level carries ReturnCode, ReturnMsg and
 * the member's point totals, and ReturnData holds one result per item. Keys mix capitalised and
 * camelCase names exactly as the JSON sends them, so each SerializedName value must match case for
 * case.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class AssignPointResponse(
    @SerializedName("memberAccount") val memberAccount: String,
    @SerializedName("memberPoint") val memberPoint: Int,
    @SerializedName("oldPoint") val oldPoint: Int,
    @SerializedName("oneid") val oneid: String,
    @SerializedName("ReturnCode") val returnCode: String,
    @SerializedName("ReturnData") val returnData: List<ReturnData>,
    @SerializedName("ReturnMsg") val returnMsg: String,
    @SerializedName("traceNo") val traceNo: String
) {
    /**
     * Per-item result that echoes its LICSNO and carries its own carReturnCode and carReturnMsg.
     */
    data class ReturnData(
        @SerializedName("assignCheck") val assignCheck: String,
        @SerializedName("assignCheckDesc") val assignCheckDesc: String,
        @SerializedName("assignMemberAccount") val assignMemberAccount: String,
        @SerializedName("CUSTID") val custId: String,
        @SerializedName("carPoint") val carPoint: Int,
        @SerializedName("carPoint_old") val carPointOld: Int,
        @SerializedName("carReturnCode") val carReturnCode: String,
        @SerializedName("carReturnMsg") val carReturnMsg: String,
        @SerializedName("LICSNO") val licsno: String
    )
}
