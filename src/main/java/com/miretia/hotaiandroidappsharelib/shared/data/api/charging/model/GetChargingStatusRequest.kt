/*
 * Carries the order id that a charging-status query sends under the orderId key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetChargingStatusRequest(
    @SerializedName("orderId")
    val orderId: String
)
