/*
 * Holds the place detail payload that Gson maps from JSON, where each property takes its value
 * from the key named in its SerializedName annotation rather than from the Kotlin name. The nested
 * weather types are filled the same way when their keys are present, and nullable properties cover
 * keys that may be absent or null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * POI 詳細資料
 */
data class PlaceInfoData(
    @SerializedName("ukcode") val ukCode: String,
    @SerializedName("fullname") val fullName: String,
    @SerializedName("name") val name: String,
    @SerializedName("tel") val tel: String?,
    @SerializedName("fax") val fax: String,
    @SerializedName("subbranch") val subbranch: String?,
    @SerializedName("address") val address: String,
    @SerializedName("poiCate") val poiCategory: String?,
    @SerializedName("openTime") val openTime: String?,
    @SerializedName("internet") val internet: String?,
    @SerializedName("citycode") val cityCode: String,
    @SerializedName("cityname") val cityName: String,
    @SerializedName("towncode") val townCode: String,
    @SerializedName("townname") val townName: String,
    @SerializedName("lat") val latitude: Double,
    @SerializedName("lon") val longitude: Double,
    @SerializedName("distance") val distance: Double,
    @SerializedName("cctvDistance") val cctvDistance: Double,
    @SerializedName("cctvUrl") val cctvUrl: String?,

    @SerializedName("weatherReal") val weatherReal: WeatherReal?,
    @SerializedName("weatherWeekly") val weatherWeekly: List<WeatherWeekly>?
) {
    /**
     * Current weather block for the place; Gson fills it from the weatherReal object, and the
     * whole block is null when that key is absent or null.
     */
    data class WeatherReal(
        @SerializedName("dataUpdateTime") val dataUpdateTime: String,
        @SerializedName("types") val types: Int,
        @SerializedName("temp") val temp: Int,
        @SerializedName("rh") val rh: Int,
        @SerializedName("windSpeed") val windSpeed: Int,
        @SerializedName("windDir") val windDir: Int,
        @SerializedName("rainRatio") val rainRatio: Int,
        @SerializedName("rainFall") val rainFall: Int,
        @SerializedName("sunrise") val sunrise: String,
        @SerializedName("sunset") val sunset: String,
        @SerializedName("golf") val golf: Int,
        @SerializedName("golfValue") val golfValue: String
    )

    /**
     * One entry of the weatherWeekly array; each element of that JSON array becomes one instance,
     * kept in array order.
     */
    data class WeatherWeekly(
        @SerializedName("date") val date: String,
        @SerializedName("types") val types: Int,
        @SerializedName("minTemp") val minTemp: Int,
        @SerializedName("maxTemp") val maxTemp: Int,
        @SerializedName("rainRatio") val rainRatio: Int
    )

    /**
     * Returns latitude unchanged; as a getter-only property with no backing field, Gson neither
     * reads nor writes it.
     */
    val latitudeDouble: Double
        get() = latitude

    /**
     * Returns longitude unchanged, and like latitudeDouble it has no backing field for Gson to
     * map.
     */
    val longitudeDouble: Double
        get() = longitude
}
