/*
 * Request body that adds ONEID to the inherited LICSNO field, so Gson serializes both keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

open class HinoGetCarInformationRequest(
    @SerializedName("ONEID") val oneId: String,
    licsNo: String
) : HinoGetCarMaintenanceStateRequest(licsNo)
