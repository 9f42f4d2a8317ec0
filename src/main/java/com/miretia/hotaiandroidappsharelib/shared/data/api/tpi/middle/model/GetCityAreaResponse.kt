/*
 * Gson maps a city-and-district JSON reply onto these nested classes: a top-level envelope of
 * status fields and a nullable list of Data, each Data holding its own nullable list of District.
 * Callers should check isSuccessfuleGrabData and statusCode, then treat a null list as empty.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetCityAreaResponse(
    @SerializedName("data")
    val `data`: List<Data>?,
    @SerializedName("durations")
    val durations: Double,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("requestId")
    val requestId: String?,
    @SerializedName("statusCode")
    val statusCode: Int
) {
    /**
     * One city entry with an integer id and nullable name, while districts may be null rather than
     * empty.
     */
    data class Data(
        @SerializedName("districts")
        val districts: List<District>?,
        @SerializedName("id")
        val id: Int,
        @SerializedName("name")
        val name: String?
    ) {
        /**
         * Leaf record whose zip is a nullable String, so leading zeros are kept.
         */
        data class District(
            @SerializedName("cityId")
            val cityId: Int,
            @SerializedName("id")
            val id: Int,
            @SerializedName("name")
            val name: String?,
            @SerializedName("zip")
            val zip: String?
        )
    }
}
