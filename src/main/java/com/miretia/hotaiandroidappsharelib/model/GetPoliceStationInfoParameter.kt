package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得鄰近警力位置資訊參數
 *
 * @param lat               緯度座標
 * @param lng               經度座標
 */
data class GetPoliceStationInfoParameter(
    val lat: Double,
    val lng: Double
)
