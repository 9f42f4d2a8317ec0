package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * 查詢車輛維修點工紀錄
 *
 * @property custid 身分證
 * @property licsno 車牌號碼
 */
data class GetCarHistoryRequest(
    @SerializedName("CUSTID")
    val custid: String,
    @SerializedName("LICSNO")
    val licsno: String,
)
