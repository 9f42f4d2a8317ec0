/*
 * Pairs a car number with an optional account id, mapped to JSON keys by Gson.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class CarInfo(
    @SerializedName("accountId")
    val accountId: String? = null,
    @SerializedName("carNo")
    val carNo: String
)
