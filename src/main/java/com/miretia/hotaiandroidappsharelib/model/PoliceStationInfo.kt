package com.miretia.hotaiandroidappsharelib.model

/**
 * 派出所、警局
 * */
data class PoliceStationInfo(
    val name: String,
    val address: String,
    val tel: String,
    val website: String,
    val longitude: Double,
    val latitude: Double,
    val openTime: String,
    val cityName: String,
    val townName: String
)
