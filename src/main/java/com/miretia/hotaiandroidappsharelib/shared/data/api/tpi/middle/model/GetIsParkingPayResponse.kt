/*
 * Gson target for one isParkingPay flag; a missing key leaves it false.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetIsParkingPayResponse(
    @SerializedName("isParkingPay")
    val isParkingPay: Boolean
)
