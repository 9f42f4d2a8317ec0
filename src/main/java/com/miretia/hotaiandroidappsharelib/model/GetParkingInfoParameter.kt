package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得鄰近停車場資訊
 *
 * @param lat             緯度座標
 * @param lng             經度座標
 */
data class GetParkingInfoParameter(
    val lat: Double,
    val lng: Double
)
