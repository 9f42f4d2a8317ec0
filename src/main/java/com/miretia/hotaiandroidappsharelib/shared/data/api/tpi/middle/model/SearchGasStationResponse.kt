/*
 * Maps the JSON reply of a gas station search: an envelope with status, timing and error fields
 * wraps Data, which holds the stations.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class SearchGasStationResponse (
    @SerializedName("data")
    val data: Data,
    @SerializedName("durations")
    val durations: Double,
    @SerializedName("errorMessage")
    val errorMessage: String,
    @SerializedName("isSuccessfuleGrabData")
    val isSuccessfuleGrabData: Boolean,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("statusCode")
    val statusCode: Int,
) {
    /**
     * Nested payload; counts comes as its own field and is not computed from the size of the list.
     */
    data class Data (
        @SerializedName("counts")
        val counts: Int,
        @SerializedName("data")
        val data: List<GasStationData>
    )
}
