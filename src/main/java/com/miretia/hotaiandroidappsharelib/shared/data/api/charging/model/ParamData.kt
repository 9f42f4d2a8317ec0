/*
 * Gson wrapper that maps the JSON "params" array to a list of ParamDetail.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class ParamData(
    @SerializedName("params")
    val params: List<ParamDetail>,
)
