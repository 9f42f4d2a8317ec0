/*
 * Request body for a factory free-times query; Gson writes each of the five String properties
 * under the upper-case key given in its SerializedName annotation.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetFactoryFreeTimesRequest(
    @SerializedName("BRNHCD")
    val brnhcd: String,
    @SerializedName("DLRCD")
    val dlrcd: String,
    @SerializedName("LICSNO")
    val licsno: String,
    @SerializedName("RMFLAG")
    val rmFlag: String,
    @SerializedName("FIXFLAG")
    val fixFlag: String
)
