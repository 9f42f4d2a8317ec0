/*
 * Holds the query for a parking lot search around a coordinate, serialized by Gson under the
 * SerializedName keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Only isMiretiaPay may be null; both filter fields must always be given.
 */
data class SearchParkingLotsRequest(
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("nameFilters")
    val nameFilters: List<String>,
    @SerializedName("addressFilter")
    val addressFilter: String,
    @SerializedName("isMiretiaPay")
    val isMiretiaPay: Boolean?
)
