/*
 * Gson model of the car-information reply, with one property per uppercase JSON key. CARMDL,
 * DLRNM, BRNHNM and the LR-prefixed keys are nullable and may be absent, while the rest are typed
 * non-null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * LRKMHR is the only numeric field; every other value, NXFXKM included, is read as a string.
 */
class HinoGetCarInformationResponse(
    @SerializedName("LICSNO") val licsno: String,
    @SerializedName("FRAN") val fran: String,
    @SerializedName("CARMDL") val carmdl: String?,
    @SerializedName("LRDT") val lrdt: String?,
    @SerializedName("LRDLRCD") val lrdlrcd: String?,
    @SerializedName("DLRNM") val dlrnm: String?,
    @SerializedName("LRBRNHCD") val lrbrnhcd: String?,
    @SerializedName("BRNHNM") val brnhnm: String?,
    @SerializedName("LRKMHR") val lrkmhr: Int?,
    @SerializedName("LRWORKNO") val lrworkno: String?,
    @SerializedName("NXFXDT") val nxfxdt: String,
    @SerializedName("NXFXKM") val nxfxkm: String,
    @SerializedName("WKCTNM") val wkctnm: String,
    @SerializedName("NXFXMEMO") val nxfxMemo: String,
    @SerializedName("PRODCDT") val prodCdt: String,
    @SerializedName("ISACDT") val isaCdt: String,
    @SerializedName("LSKICDT") val lskiCdt: String,
    @SerializedName("SALECDT") val saleCdt: String,
    @SerializedName("REDLCDT") val redlCdt: String
)
