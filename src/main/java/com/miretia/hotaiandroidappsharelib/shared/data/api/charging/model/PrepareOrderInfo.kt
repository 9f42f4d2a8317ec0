/*
 * Gson model holding a single orderId string, mapped to the JSON key of the same name.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class PrepareOrderInfo(
    @SerializedName("orderId")
    val orderId: String,
)
