/*
 * Gson model for one entry of the Hino branch list, binding the service's uppercase JSON keys to
 * properties; toServicePoints reads its coordinates, daily hours and ITEM text to build a
 * ServicePoint.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * Only NOW_OPTIME and NOW_CLTIME are nullable; every other key is typed non-null, and ITEM holds a
 * JSON array kept as raw text.
 */
data class HinoGetBranchListResponse(
    @SerializedName("TEL") val tel: String,
    @SerializedName("FRI_TEXT") val friText: String,
    @SerializedName("COORPOSITION") val coorposition: String,
    @SerializedName("NOW_OPTIME") val nowOptime: String?,
    @SerializedName("SAT_TEXT") val satText: String,
    @SerializedName("WED_TEXT") val wedText: String,
    @SerializedName("MON_TEXT") val monText: String,
    @SerializedName("TUE_TEXT") val tuetext: String,
    @SerializedName("THU_TEXT") val thuText: String,
    @SerializedName("DLRNM") val dlrnm: String,
    @SerializedName("ITEM") val item: String,
    @SerializedName("ADDRESS") val address: String,
    @SerializedName("BRNHNM") val brnhnm: String,
    @SerializedName("SUN_TEXT") val sunText: String,
    @SerializedName("BRNHCD") val brnhcd: String,
    @SerializedName("NOW_CLTIME") val nowCltime: String?,
    @SerializedName("DLRCD") val dlrcd: String,
    @SerializedName("SERVICE") val service: String,
    @SerializedName("SECTCD") val sectcd: String
)
