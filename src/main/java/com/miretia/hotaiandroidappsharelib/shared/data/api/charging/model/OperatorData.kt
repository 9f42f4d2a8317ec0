/*
 * Gson wrapper that maps the JSON "operators" array to a list of OperatorDetail.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class OperatorData(
    @SerializedName("operators")
    val operators: List<OperatorDetail>,
)
