/*
 * Carries a credit card update as a JSON request body, with each property written under the key
 * named in its Gson annotation.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class UpdCreditCardRequest(
    @SerializedName("accountId") val accountId: String,
    @SerializedName("creditCardNumber") val creditCardNumber: String,
    @SerializedName("bankName") val bankName: String,
    @SerializedName("creditCardToken") val creditCardToken: String
)
