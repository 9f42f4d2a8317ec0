/*
 * Adds DLRCD and BRNHCD codes to the licence-number request it extends.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * licenseNo defaults to empty and goes only to the parent constructor.
 */
open class HinoReserveTimeRequest(
    licenseNo: String = "",
    @SerializedName("DLRCD") val dealerCode: String,
    @SerializedName("BRNHCD") val branchCode: String,
) : HinoGetCarMaintenanceStateRequest(licenseNo)
