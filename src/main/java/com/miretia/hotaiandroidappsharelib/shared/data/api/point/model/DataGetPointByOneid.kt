/*
 * Response model for a point lookup by oneid, with account totals, a list of expiry buckets and a
 * list of per-transaction records. Gson fills each property from the JSON key named in its
 * @SerializedName. Gson sets fields by reflection, so the non-null Kotlin types are not checked
 * against the JSON. Only expirePointByYear and expireDateByYear are declared nullable.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

/**
 * expireDataCount and detailCount are stored beside the expireDetail and detail lists, and nothing
 * here ties them to those list sizes.
 */
data class DataGetPointByOneid(
    @SerializedName("oneid") val oneid: String,
    @SerializedName("oneidType") val oneidType: String,
    @SerializedName("point") val point: Int,
    @SerializedName("expireDataCount") val expireDataCount: Int,
    @SerializedName("expirePoint") val expirePoint: Int,
    @SerializedName("expireDate") val expireDate: String,
    @SerializedName("expirePointByYear") val expirePointByYear: Int?,
    @SerializedName("expireDateByYear") val expireDateByYear: String?,
    @SerializedName("detailCount") val detailCount: Int,
    @SerializedName("expireDetail") val expireDetail: List<ExpireDetail>,
    @SerializedName("detail") val detail: List<Detail>
) {
    /**
     * One point movement. Gains and losses sit in separate non-null Int columns (addPoint and
     * deductionPoint, moveIn and moveOut) rather than in one signed amount.
     */
    data class Detail(
        @SerializedName("buNo") val buNo: String,
        @SerializedName("buName") val buName: String,
        @SerializedName("rsNo") val rsNo: String,
        @SerializedName("rsName") val rsName: String,
        @SerializedName("posNo") val posNo: String,
        @SerializedName("transDate") val transDate: String,
        @SerializedName("transTime") val transTime: String,
        @SerializedName("transDesc") val transDesc: String,
        @SerializedName("amt") val amt: Int,
        @SerializedName("addPoint") val addPoint: Int,
        @SerializedName("deductionPoint") val deductionPoint: Int,
        @SerializedName("moveIn") val moveIn: Int,
        @SerializedName("moveOut") val moveOut: Int,
        @SerializedName("outMemberAccount") val outMemberAccount: String,
        @SerializedName("inMemberAccount") val inMemberAccount: String,
        @SerializedName("pointExpireDate") val pointExpireDate: String
    )

    /**
     * One expiry bucket pairs a date, kept as a raw string, with the points due on it.
     */
    data class ExpireDetail(
        @SerializedName("dateByExpire") val dateByExpire: String,
        @SerializedName("pointByExpire") val pointByExpire: Int
    )
}
