/*
 * Gson request body for booking a regular maintenance appointment. Constructor values map to the
 * uppercase JSON keys in each @SerializedName, and the fixed private fields in the class body are
 * serialized along with them. Nothing here checks or formats the strings, so callers must pass
 * them already in the expected form.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * Only constructor properties take part in equals, hashCode, copy and toString. The private body
 * fields are left out of those but still reach Gson, because Gson reads fields by reflection.
 */
data class ReserveRegularMaintenanceRequest(
    /*預約日期*/
    @SerializedName("BKDT")
    val bkdt: String,
    /*預約時段*/
    @SerializedName("BKSSEC")
    val bkssec: String,
    /*據點代碼*/
    @SerializedName("BRNHCD")
    val brnhcd: String,
    /*外呼時段(四個時段)*/
    @SerializedName("CALLOUTSEC")
    val calloutsec: String = "4",
    /*聯絡人名稱*/
    @SerializedName("CONTPSN")
    val contpsn: String,
    /*預約人手機號碼*/
    @SerializedName("CONTTEL")
    val conttel: String,
    /*原廠代碼*/
    @SerializedName("DLRCD")
    val dlrcd: String,
    /*保養類別*/
    @SerializedName("GVTYPE")
    val gvtype: String,
    /*車牌*/
    @SerializedName("LICSNO")
    val licsno: String,
    /*是否訂閱預約通知*/
    @SerializedName("NOTIFYCONT")
    val notifycont: String,
    /*預約備註*/
    @SerializedName("REMARK")
    val remark: String,
    /*是否為老車要轉換保養方案*/
    @SerializedName("RMFLAG")
    val rmFlag: String,
    /*保養方案*/
    @SerializedName("FIXFLAG")
    val fixFlag: String,
    /*車輛鑰匙存放，要回傳給品牌（1-直接交車給服務顧問  2-直接放入車內/駕駛座  3-直接交給服務公司人員   4-門禁管制之防盜位置/處停放）*/
    @SerializedName("OPNOTYPE")
    val opnotype: String
) {
    /*聯絡人電話(市話)*/
    @SerializedName("CONTTELSUB")
    private val conttelsub: String = ""

    /*簡訊傳遞狀態(2-簡訊已傳遞)*/
    @SerializedName("NOTIFYTY")
    private val notifyty: String = "2"

    /*取車接送服務(01-到府取送車服務)*/
    @SerializedName("OPTPT")
    private val optpt: String = "01"

    /*租賃商代碼*/
    @SerializedName("PGMID")
    private val pgmid: String = "TAPP"

    //待租商代碼(正常都傳預設值0)
    @SerializedName("RTPTML")
    private val rtptml: String = "0"

    /**
     * These consts compile to static fields, which Gson skips by default, so the patterns never
     * appear in the JSON.
     */
    companion object{
        const val datePattern = "yyyy-MM-dd"
        const val timePattern = "HH:mm"
    }
}
