package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * 充電托管前-指定充電單狀態紀錄
 */

data class ChargingOrderStatus(
    @SerializedName("orderStatus")  val orderStatus: Int,       // 充電狀態（1: 開始充電, 2: 充電中, 3: 停止充電, 4: 充電正常終止, 5: 充電異常終止)
    @SerializedName("chargedKwh")   val chargedKwh: Double,     // 充電電量（kwh）
    @SerializedName("chargingFee")  val chargingFee: Int        // 充電金額（元）
)
