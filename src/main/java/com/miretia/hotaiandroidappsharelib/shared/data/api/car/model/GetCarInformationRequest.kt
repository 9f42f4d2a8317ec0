package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

/**
 * 取得車輛維修及保養進廠日期
 *
 * @property custid 身分證
 * @property fran 識別碼
 * @property licsno 車牌號碼
 */
data class GetCarInformationRequest(
    @SerializedName("CUSTID")
    val custid: String,
    @SerializedName("FRAN")
    val fran: String,
    @SerializedName("LICSNO")
    val licsno: String
)
