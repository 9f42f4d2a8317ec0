/*
 * Gson request body that holds a single Password string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

class PaymentSignInRequest(
    @SerializedName("Password")
    val Password: String
){

}
