/*
 * Gson request body that carries a customer's Y or N EDM reply, keyed by customer, plate, FRAN and
 * ONEID identifiers. Every property is required and has no default.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class UpdateEDMCanAskRequest(
    /*使用者回覆(Y:同意  N:拒絕)*/
    @SerializedName("ANS")
    val ans: String,
    @SerializedName("CUSTID")
    val custid: String,
    /*商戶類型*/
    @SerializedName("FRAN")
    val fran: String,
    /*車牌*/
    @SerializedName("LICSNO")
    val licsno: String,
    @SerializedName("memberAccount")
    val memberAccount: String,
    /*ONEID*/
    @SerializedName("ONEID")
    val oneid: String,
    @SerializedName("ONEID_CUSTID")
    val oneidCustid: String
)
