/*
 * Gson wrapper for a carNumbers list of CarInfo entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class BindingCarStatus(
    @SerializedName("carNumbers")
    val carNumbers: List<CarInfo>
)
