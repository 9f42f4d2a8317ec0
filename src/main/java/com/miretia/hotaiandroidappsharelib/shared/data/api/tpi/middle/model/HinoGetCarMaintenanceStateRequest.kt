/*
 * Open base request body with a single LICSNO field, subclassed by the car-information request.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

open class HinoGetCarMaintenanceStateRequest(
    @SerializedName("LICSNO") val licsno: String
)
