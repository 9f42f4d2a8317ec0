/*
 * Builds the return-detail request by passing the three shared values to HinoReserveTimeRequest
 * and adding WORKNO.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

class HinoGetReturnDetailRequestHino(licenseNo: String, dealerCode: String, branchCode: String, @SerializedName("WORKNO") val workNo: String) :
    HinoReserveTimeRequest(licenseNo, dealerCode, branchCode)
