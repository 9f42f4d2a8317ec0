/*
 * Gson response payload of four strings under the keys MAC, reqjsonpwd, ServiceName and TXN; the
 * lower-case reqjsonpwd key maps to reqJsonPwd.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

data class DataAddCard(
    @SerializedName("MAC")
    val mac: String,
    @SerializedName("reqjsonpwd")
    val reqJsonPwd: String,
    @SerializedName("ServiceName")
    val serviceName: String,
    @SerializedName("TXN")
    val txn: String
)
