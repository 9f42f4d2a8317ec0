/*
 * Gson serializes this request body for a place-info lookup. Only poiType has no default; every
 * other field falls back to an empty list, empty string, 0.0 or false.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin property keyword is written under the JSON key "keyWord", so renaming the property
 * leaves the wire name unchanged.
 */
data class GetPlaceInfoRequest(
    /** 查詢類型 */
    @SerializedName("poiType")
    @PoiType
    val poiType: String,
    /** 縣市Code */
    @SerializedName("cityCode")
    val cityCode: List<String> = emptyList(),
    /** 鄉鎮市區Code */
    @SerializedName("townCode")
    val townCode: List<String> = emptyList(),
    /** 關鍵字 */
    @SerializedName("keyWord")
    val keyword: String = "",
    /** 座標 */
    @SerializedName("lat")
    val lat: Double = 0.0,
    /** 座標 */
    @SerializedName("lon")
    val lon: Double = 0.0,
    /** 查詢模式 */
    @SerializedName("isSearch")
    val isSearch: Boolean = false,
)
