/*
 * Describes one extra service, read by Gson from the uppercase keys SERVICENM and ICONCD.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class ExtraService(
    @SerializedName("SERVICENM")
    val serviceName: String,
    @SerializedName("ICONCD")
    val iconCd: String
)
