/*
 * Carries the id of the order to stop as the JSON field orderId.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DoStopChargingRequest(
    @SerializedName("orderId") val orderId: String
)
