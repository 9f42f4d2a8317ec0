/*
 * Describes one fee line: a name, an optional amount with its unit, and a remark. Every field
 * defaults to null, so a missing JSON key stays null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class ChargingFee(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("remark")
    val remark: String? = null
)
