/*
 * Carries the filters for a gas station search around one coordinate; Gson writes each field under
 * its SerializedName key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * limit defaults to 100 and, being private, cannot be read from Kotlin, but Gson still serializes
 * it through reflection.
 */
data class SearchGasStationRequest (
    @SerializedName("brand")
    val brand: List<Int>?,
    @SerializedName("gas")
    val gas: List<String>?,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("openStatus")
    val openStatus: Boolean?,
    @SerializedName("isOpen24")
    val isOpen24: Boolean?,
    @SerializedName("limit")
    private val limit: Int = 100
)
