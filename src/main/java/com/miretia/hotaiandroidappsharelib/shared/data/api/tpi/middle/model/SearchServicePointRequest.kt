/*
 * Request body for a service point search, sent as JSON whose keys come from the SerializedName
 * values; org kind, car brand and coordinates are required, while location, keyword and facility
 * flags default to null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Callers pass only the optional filters they need; renaming a property leaves its wire key, such
 * as isAED or hasEBIS, unchanged.
 */
data class SearchServicePointRequest(
    @SerializedName("orgKindId")
    val orgKindId: String,

    @SerializedName("carBrand")
    val carBrand: String,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("district")
    val district: String? = null,

    @SerializedName("zipcode")
    val zipcode: String? = null,

    @SerializedName("keyword")
    val keyword: String? = null,

    @SerializedName("isAED")
    val isAed: Boolean? = null,

    @SerializedName("hasEBIS")
    val hasEbis: Boolean? = null,

    @SerializedName("hasNTIS")
    val hasNtis: Boolean? = null,

    @SerializedName("hasBPIS")
    val hasBpis: Boolean? = null,

    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double
)
