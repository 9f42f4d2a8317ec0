/*
 * Branch-list request body whose three codes are all nullable; with Gson's default settings, null
 * codes are left out of the JSON.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoGetBranchListRequest(
    @SerializedName("DLRCD")
    val dlrcd: String?,
    @SerializedName("BRNHCD")
    val brnhcd: String?,
    @SerializedName("SECTCD")
    val sectcd: String?
)
