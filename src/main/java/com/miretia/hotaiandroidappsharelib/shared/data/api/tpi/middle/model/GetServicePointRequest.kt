/*
 * Request body for Gson that carries a brand, an org kind and a position, with optional dealer and
 * branch codes.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * The coordinates are strings under the capitalized keys Latitude and Longitude; dlrcd and brnhcd
 * default to null, and Gson omits null fields unless it is built with serializeNulls, so callers
 * may leave them out.
 */
data class GetServicePointRequest(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("orgKindId")
    val orgKindId: String,
    @SerializedName("Latitude")
    val latitude: String,
    @SerializedName("Longitude")
    val longitude: String,
    @SerializedName("dlrcd")
    val dlrcd: String? = null,
    @SerializedName("brnhcd")
    val brnhcd: String? = null
)
