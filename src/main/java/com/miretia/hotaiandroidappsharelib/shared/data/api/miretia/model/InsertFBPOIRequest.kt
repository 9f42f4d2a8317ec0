/*
 * Holds the parameters for adding a POI, and Gson writes each property under its SerializedName
 * key. Callers supply the place details, the coordinates, a mCategoryID marked with CategoryId,
 * and five app identity values. The identity values are private, so they cannot be read from
 * outside and reach the output only through serialization.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

/**
 * 新增POI參數
 */
data class InsertFBPOIRequest(
    @SerializedName("Address")
    val address: String,

    @SerializedName("CityName")
    val cityName: String,

    @SerializedName("Headline")
    val headline: String,

    @SerializedName("image1")
    val image1: String?,

    @SerializedName("image2")
    val image2: String?,

    @SerializedName("image3")
    val image3: String?,

    @SerializedName("Intro")
    val intro: String,

    @SerializedName("Lat")
    val lat: Double,

    @SerializedName("Lon")
    val lon: Double,

    @SerializedName("mCategoryID")
    @CategoryId val mCategoryID: Int,

    @SerializedName("Mail")
    val mail: String,

    @SerializedName("Name")
    val name: String,

    @SerializedName("Tel")
    val tel: String,

    @SerializedName("TownName")
    val townName: String,

    @SerializedName("DXIDApp")
    private val dXIDApp: String,

    @SerializedName("UsernameApp")
    private val usernameApp: String,

    @SerializedName("DeviceTypeApp")
    private val deviceTypeApp: String,

    @SerializedName("PackageNameApp")
    private val packageNameApp: String,

    @SerializedName("GatewayTokenApp")
    private val gatewayTokenApp: String
) {
    /**
     * POIID is sent as "0" on every insert. Because it is declared in the body, the data class
     * equals, hashCode, copy and toString ignore it, yet Gson still serializes it.
     */
    @SerializedName("POIID")
    private val pOIID: String = "0"

    /**
     * This and the fields below are always sent as empty strings, because no constructor parameter
     * can set them.
     */
    @SerializedName("EngName")
    private val engName: String = ""

    @SerializedName("POICate")
    private val pOICate: String = ""

    @SerializedName("FAX")
    private val fax: String = ""

    @SerializedName("Subbranch")
    private val subbranch: String = ""

    @SerializedName("Internet")
    private val internet: String = ""

    @SerializedName("OpenTime")
    private val openTime: String = ""
}
