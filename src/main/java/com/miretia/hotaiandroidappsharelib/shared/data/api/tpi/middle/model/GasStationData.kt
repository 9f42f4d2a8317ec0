/*
 * Models one gas station as Gson reads it from JSON, binding each property to the key in its
 * @SerializedName annotation. Text fields are nullable and may be absent, while coordinates, brand
 * type and the isOpen24 flag are non-null primitives. Fuel prices sit in the nested Gas object
 * under the gas key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GasStationData(
    @SerializedName("address")
    val address: String?,
    @SerializedName("brandType")
    val brandType: Int,
    @SerializedName("currentBusinessHours")
    val currentBusinessHours: String?,
    @SerializedName("fullBusinessHours")
    val fullBusinessHours: String?,
    @SerializedName("gas")
    val gas: Gas,
    @SerializedName("isOpen24")
    val isOpen24: Boolean,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("name")
    val name: String?,
    @SerializedName("openStatus")
    val openStatus: String?,
    @SerializedName("openStatusName")
    val openStatusName: String?,
    @SerializedName("tel")
    val tel: String?
) {
    /**
     * Holds four fuel prices as Doubles; the JSON keys gas_92, gas_95 and gas_98 map to the
     * camel-case properties gas92, gas95 and gas98.
     */
    data class Gas(
        @SerializedName("diesel")
        val diesel: Double,
        @SerializedName("gas_92")
        val gas92: Double,
        @SerializedName("gas_95")
        val gas95: Double,
        @SerializedName("gas_98")
        val gas98: Double
    )
}
