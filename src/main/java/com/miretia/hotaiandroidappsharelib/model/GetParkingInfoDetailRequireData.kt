package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得SDK所需的相關參數
 * @param lat     緯度座標
 * @param lng     經度座標
 * @param deviceId UUID
 * @param token    SSO使用者的 authentication token
 * @param address  地址
 * @param brand    品牌
 * @param ishtpay   是否為停車場停車繳費
 */
data class GetParkingInfoDetailRequireData (
    val lat: Double,
    val lng: Double,
    val deviceId:String,
    val token:String,
    val address: String,
    val brand: String,
    val ishtpay: Boolean
)
