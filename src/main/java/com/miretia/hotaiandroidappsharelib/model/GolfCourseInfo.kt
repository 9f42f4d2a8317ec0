package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.CityCode

/**
 * 高爾夫相關資訊
 *
 * @property cityCode 縣市代碼 (參考 [CityCode])
 * @property weather 氣象映射 (參考 [Weather])
 */
data class GolfCourseInfo (
    // 高爾夫球場名稱
    val name: String,
    // 地址
    val address: String,
    // 電話
    val tel: String,
    // 網址
    val website: String,
    // 經度
    val longitude: Double,
    // 緯度
    val latitude: Double,
    // 縣市代碼
    @CityCode
    val cityCode: String,

    // 預計時間內降雨機率
    val rainRatio: Int,
    // 風向(左轉90度為風向)東北風
    val windDirection: String,
    // 平均風速m/s
    val windSpeed: Int,
    // 相對溼度 (%)
    val humidity: Int,
    // 日出時間
    val sunrise: String,
    // 日落時間
    val sunset: String,
    // 高爾夫指數
    val golfValue: String,
    // 氣象映射
    val weather: Weather,
    // 溫度
    val temperature: Int,
    // 一週天氣預報
    val weatherForecast: List<WeatherForecast>,

    // 球場web cam
    val cctvUrl: String
)
