package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得加油站詳細頁面前參數
 *
 * @param lat                   緯度座標
 * @param lng                   經度座標
 */
data class GetGasStationParameter(
    val lat: Double,
    val lng: Double
)
