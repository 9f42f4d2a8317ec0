/*
 * Gson model pairing an operator's identifier with its display name, both read as JSON strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class OperatorDetail(
    @SerializedName("operatorId")
    val operatorId: String,
    @SerializedName("operatorName")
    val operatorName: String,
)
