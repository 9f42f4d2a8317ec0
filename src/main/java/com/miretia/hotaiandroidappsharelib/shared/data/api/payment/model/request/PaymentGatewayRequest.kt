/*
 * Gson envelope whose JSON keys Body, Method and API each hold a string; the API key is filled
 * from the property named route.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

class PaymentGatewayRequest(
    @SerializedName("Body")
    val body: String,
    @SerializedName("Method")
    val method: String,
    @SerializedName("API")
    val route: String
) {

}
