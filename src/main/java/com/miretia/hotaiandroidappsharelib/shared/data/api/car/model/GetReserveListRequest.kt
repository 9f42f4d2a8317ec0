/*
 * Gson request body that sends one LICSNO value.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetReserveListRequest(
    @SerializedName("LICSNO")
    val licsno: String
)
