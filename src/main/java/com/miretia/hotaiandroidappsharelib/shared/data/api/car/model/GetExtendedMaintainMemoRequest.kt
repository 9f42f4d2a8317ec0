package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * 查詢延伸保固保養里程等對應文字
 *
 * @property licsno 車牌號碼
 * @property vin 識別碼
 */
data class GetExtendedMaintainMemoRequest(
    @SerializedName("LICSNO")
    val licsno: String,
    @SerializedName("VIN")
    val vin: String,
)
