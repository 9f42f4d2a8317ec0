/*
 * Request body carrying one ID, serialized under the upper-case key ONEID.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoBasePersonalRequest(
    @SerializedName("ONEID")
    val oneId: String
)
