/*
 * Request body for editing a regular-maintenance reservation, which Gson serializes with each
 * constructor property under its uppercase SerializedName key. Most fields are required. OPTPT,
 * RTPTML, CONTTELSUB, NOTIFYTY and PGMID have defaults, and the private ones can only be changed
 * through the constructor, yet they are still serialized. BKDT uses the ROC year, which is the
 * Gregorian year minus 1911, so 2021 becomes 110 and is followed by MMDD.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

class EditReserveRegularMaintenanceRequest(
    /*訂單編號*/
    @SerializedName("LICSNO")
    val licsno: String,
    /*訂單客戶代碼*/
    @SerializedName("DLRCD")
    val dlrcd: String,
    /*訂單車廠別*/
    @SerializedName("BRNHCD")
    val brnhcd: String,
    /*
    *   欲預約日期需為民國年帶入：ex:預約日期2021/7/5  則帶入1100705
    *   除商品01-07預約定保，帶YYY+MMDD外，
            其他商品項目須預約新增日期(Type=T)目前大於系統日期
    *   若Type=T且日期起始與結束小於停車天數 (F31)，將無法建檔成功，請搭配GetServiceDateInfo.Type=T
        資料判斷
    *   欲預約之工單為定保，不可預約於冷氣停機時間 (W37)
    * */
    @SerializedName("BKDT")
    val bkdt: String,
    /*可預約時段代碼*/
    @SerializedName("BKSSEC")
    val bkssec: String,
    /*預約方式 2:預約進服*/
    @SerializedName("OPTPT")
    val optpt: String = "01",
    /*代步車需求*/
    @SerializedName("RTPTML")
    private val rtptml: String = "0",
    /*聯絡人姓名*/
    @SerializedName("CONTPSN")
    val contpsn: String,
    /*聯絡電話*/
    @SerializedName("CONTTEL")
    val conttel: String,
    @SerializedName("CONTTELSUB")
    private val conttelsub: String = "",
    /*業務通知方式*/
    @SerializedName("NOTIFYTY")
    private val notifyty: String = "2",
    /*通知內容*/
    @SerializedName("NOTIFYCONT")
    val notifycont: String,
    /*約定取車時間 HH:MM(24hr)*/
    @SerializedName("CALLOUTSEC")
    val calloutsec: String,
    /*其他需求說明*/
    @SerializedName("REMARK")
    val remark: String,
    @SerializedName("PGMID")
    private val pgmid: String = "TAPP",
    /*GV工單類型*/
    @SerializedName("GVTYPE")
    val gvtype: String,
    /*特殊代碼*/
    @SerializedName("SKEY")
    val sKey: String,
    /*舊訂單客戶代碼*/
    @SerializedName("OLD_DLRCD")
    val old_dlrcd: String,
    /*舊訂單車廠別*/
    @SerializedName("OLD_BRNHCD")
    val old_brnhcd: String,
    /* GV工單編號，新增GV工單時回傳*/
    @SerializedName("WORKNO")
    val workNo: String,
    /*ONE-ID*/
    @SerializedName("ONEID")
    val oneId: String,
    /*是否零件需要調貨*/
    @SerializedName("RMFLAG")
    val rmFlag: String,
    /*零件是否缺貨*/
    @SerializedName("FIXFLAG")
    val fixFlag: String,
    /*訂單模擬等因素之取消類型*/
    @SerializedName("OPNOTYPE")
    val opnotype: String
) {
    /**
     * Nothing in this class uses these patterns. yyyy-MM-dd is a Gregorian format and differs from
     * the ROC-year BKDT value. HH:mm matches the 24-hour form given for CALLOUTSEC.
     */
    companion object {
        const val datePattern = "yyyy-MM-dd"
        const val timePattern = "HH:mm"
    }
}
