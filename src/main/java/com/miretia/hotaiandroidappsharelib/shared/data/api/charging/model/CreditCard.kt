/*
 * Holds one saved payment card as Gson reads it from JSON.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * The card number, bank name and token are all kept as strings.
 */
data class CreditCard(
    @SerializedName("creditCardNumber")
    val creditCardNumber: String,

    @SerializedName("bankName")
    val bankName: String,

    @SerializedName("creditCardToken")
    val creditCardToken: String
)
