/*
 * Holds one car maintenance-state record that Gson reads from JSON, with each property bound to
 * its uppercase key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so an absent key yields null; RTPTML is read as text here,
 * not as Int as in HinoGetReturnListResponse.
 */
data class HinoGetCarMaintenanceStateResponse(
    @SerializedName("STATUS")
    val status: String?,
    @SerializedName("DLRCD")
    val dlrcd: String?,
    @SerializedName("BRNHCD")
    val brnhcd: String?,
    @SerializedName("WORKNO")
    val workno: String?,
    @SerializedName("RTPTDT")
    val rtptdt: String?,
    @SerializedName("RTPTML")
    val rtptml: String?,
    @SerializedName("GVCARDT")
    val gvcardt: String?,
    @SerializedName("BRKDS")
    val brkds: String?,
    @SerializedName("NXFXMEMO")
    val nxfxmemo: String?,
    @SerializedName("WKCTNM")
    val wkctnm: String?
)
