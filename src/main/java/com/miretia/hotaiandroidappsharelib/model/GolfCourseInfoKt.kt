/*
 * Converts a PlaceInfoData into GolfCourseInfo, filling absent real-time weather values with -1 or
 * "ERROR" and absent tel, website and web-cam links with empty strings. Numeric wind and weather
 * codes go through two private lookups, and a missing weekly list becomes empty.
 */
@file:JvmName("GolfCourseInfoKt")

package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.PlaceInfoData

/**
 * 轉換成統一的格式- 天氣主機
 */
fun PlaceInfoData.transGolfCourseInfo(): GolfCourseInfo = GolfCourseInfo(
    this.name,
    this.address,
    this.tel ?: "",
    this.internet ?: "",
    this.longitudeDouble,
    this.latitudeDouble,
    this.cityCode,

    this.weatherReal?.rainRatio ?: defaultInt,
    transWindDirection(this.weatherReal?.windDir),
    this.weatherReal?.windSpeed ?: defaultInt,
    this.weatherReal?.rh ?: defaultInt,
    this.weatherReal?.sunrise?.trim() ?: defaultStr,
    this.weatherReal?.sunset?.trim() ?: defaultStr,
    this.weatherReal?.golfValue ?: defaultStr,
    transWeather(this.weatherReal?.types),
    this.weatherReal?.temp ?: defaultInt,
    this.weatherWeekly?.map {
        // Each weekly entry reuses the same weather-code lookup as the real-time value, while
        // temperatures and rain ratio pass through unchanged.
        WeatherForecast(
            it.date,
            transWeather(it.types),
            it.minTemp,
            it.maxTemp,
            it.rainRatio
        )
    } ?: listOf(),
    this.cctvUrl ?: "",
)

/**
 * 轉換風向
 */
private fun transWindDirection(value: Int?): String = when (value) {
    // Codes 1 to 8 step clockwise from north, so 2 yields "東北風"; null or any other value gives
    // "ERROR".
    1 -> "北風"
    2 -> "東北風"
    3 -> "東風"
    4 -> "東南風"
    5 -> "南風"
    6 -> "西南風"
    7 -> "西風"
    8 -> "西北風"
    else -> defaultStr
}

/**
 * 轉換體感天氣(天氣主機用)
 */
private fun transWeather(value: Int?): Weather = when (value) {
    // A null or unlisted code falls through to SUNNY_AND_CLOUDY, the same result as the codes
    // listed for it.
    5, 6, 55 -> Weather.LIGHT_RAIN
    11 -> Weather.SUNNY_DAY
    14, 22, 24, 33, 34, 41, 42, 43, 51, 52, 53, 61, 62, 63, 71, 72, 73, 81 -> Weather.SUNNY_AND_CLOUDY
    15, 16, 17, 25, 26, 27, 35, 36, 37, 45, 46, 47, 56, 57, 66, 75, 77 -> Weather.CLOUDY_AND_RAINY
    44, 54, 64, 74 -> Weather.CLOUDY_DAY
    7, 92 -> Weather.RAIN
    82 -> Weather.THUNDERSTORM
    91 -> Weather.TYPHOON
    93, 94 -> Weather.SNOW
    95 -> Weather.HEAVY_SNOW
    else -> Weather.SUNNY_AND_CLOUDY
}

private const val defaultInt = -1
private const val defaultStr = "ERROR"
