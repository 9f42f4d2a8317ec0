package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得鄰近停車場詳細資訊參數
 *
 * @param lat                 緯度座標
 * @param lng                 經度座標
 * @param deviceId            UUID
 * @param address             地址
 * @param brand               品牌
 * @param ishtpay             是否為停車場停車繳費
 */
data class GetParkingInfoDetailParameter(
    val lat: Double,
    val lng: Double,
    val deviceId: String,
    val address: String,
    val brand: String,
    val ishtpay: Boolean
)
