/*
 * Gson model for one parameter entry: a sysParam key string paired with its sysParamValue string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class ParamDetail(
    @SerializedName("sysParam")
    val sysParam: String,
    @SerializedName("sysParamValue")
    val sysParamValue: String,
)
