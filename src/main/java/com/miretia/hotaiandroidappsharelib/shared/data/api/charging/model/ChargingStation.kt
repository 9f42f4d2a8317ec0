package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * 充電站
 *
 */
data class ChargingStation(
        /* 共用欄位 */
        @SerializedName("capability")                   val capability: List<Int>,   // 充電站功能（1：認證，2：MOU，3：預約，4：狀態更新）List
        @SerializedName("displayMode")                  val displayMode: Int,        // 資訊顯示模式（1: 皆顯示, 2: 地圖不顯示）
        @SerializedName("status")                       val status: Int,             // 啟用狀態（0: 停用, 1: 啟用, 2: 待上架, 3: 停止收費, 4: 服務中止）
        @SerializedName("locationId")                   val locationId: String,      // 地點 ID
        @SerializedName("name")                         val name: String,            // 名稱
        @SerializedName("city")                         val city: String,            // 縣市
        @SerializedName("state")                        val state: String,           // 區域
        @SerializedName("addr")                         val addr: String,            // 詳細地址
        @SerializedName("directions")                   val directions: String,      // 詳細位置
        @SerializedName("longitude")                    val longitude: String,       // 經度
        @SerializedName("latitude")                     val latitude: String,        // 纬度
        @SerializedName("operatorName")                 val operatorName: String,    // 營運單位
        @SerializedName("phone")                        val phone: String? = null,           // 維修電話
        @SerializedName("openningStatus")               val openningStatus: Int,     // 營業狀態（0: 非營業時間, 1: 營業時間）
        @SerializedName("lastWeekday")                  val lastWeekday: Int,        // 上次 / 當前遇到的開放日 （1~7）（週一~週日）
        @SerializedName("lastOpeningBegin")             val lastOpeningBegin: String, // 上次 / 當前開放時段的開始時間
        @SerializedName("lastOpeningEnd")               val lastOpeningEnd: String,  // 上次 / 當前開放時段的結束時間
        @SerializedName("images")                                 val images: List<String>,     // 圖片網址 List
        @SerializedName("remark")                       val remark: String? = null,           // 備註

        @SerializedName("fees")                         val fees: List<ChargingFee>, // 充電費率
        @SerializedName("openingTimes")                 val openingTimes: List<OpeningHour>, // 營業時間
        @SerializedName("evses")                        val evses: List<EVSupplyEquipment>, // 充電樁
        @SerializedName("promotion")                    val promotion: Boolean,   // 是否有優惠（true: 有, false: 無）
        @SerializedName("promotionDescription")         val promotionDescription: String // 優惠簡述
)
