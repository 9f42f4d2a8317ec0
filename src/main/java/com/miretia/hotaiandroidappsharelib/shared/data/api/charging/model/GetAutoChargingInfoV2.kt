/*
 * Payload of the V2 reply, holding a list of AutoCarInfo entries under the carNumbers key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetAutoChargingInfoV2(
    @SerializedName("carNumbers")
    val carNumbers: List<AutoCarInfo>
)
