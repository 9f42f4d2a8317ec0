/*
 * Gson serializes this into a one-key JSON object, {"LICSNO": licsno}.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetReserveDetailRequest(
    @SerializedName("LICSNO")
    val licsno: String
)
