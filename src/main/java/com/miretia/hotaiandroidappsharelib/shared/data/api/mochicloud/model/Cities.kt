/*
 * Wraps the cities JSON object, mapping its taipei_city key for Gson.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class Cities(
    @SerializedName("taipei_city")
    val taipei_city: TaipeiCity
)
