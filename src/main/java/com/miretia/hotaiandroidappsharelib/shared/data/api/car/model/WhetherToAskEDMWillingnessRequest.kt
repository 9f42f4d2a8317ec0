/*
 * Gson request body that identifies customer and plate by the same keys as UpdateEDMCanAskRequest,
 * without its answer, account and ONEID fields.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class WhetherToAskEDMWillingnessRequest(
    @SerializedName("CUSTID")
    val custid: String,
    /*商戶類型*/
    @SerializedName("FRAN")
    val fran: String,
    /*車牌*/
    @SerializedName("LICSNO")
    val licsno: String,
    @SerializedName("ONEID_CUSTID")
    val oneidCustid: String
)
