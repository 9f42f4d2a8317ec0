/*
 * Extends HinoGetCarMaintenanceStateRequest, passing licsNo to its constructor and adding sKey,
 * serialized as SKEY.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

open class HinoCancelReservationRequest(
    licsNo: String,
    @SerializedName("SKEY")
    val sKey: String
) : HinoGetCarMaintenanceStateRequest(licsNo)
