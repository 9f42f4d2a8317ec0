/*
 * Gson request body with Password and ConfirmPassword strings; this class does not compare the
 * two.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

class NewWalletPasswordRequest(
    @SerializedName("Password")
    val Password: String,
    @SerializedName("ConfirmPassword")
    val ConfirmPassword: String
)
