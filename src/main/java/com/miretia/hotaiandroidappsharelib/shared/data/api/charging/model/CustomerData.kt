/*
 * Holds a charging-API customer record that Gson maps under identical JSON keys; only accountId
 * and isUsePointToPay have no default, so every constructor call must pass them.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class CustomerData(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("carNumbers")
    val carNumbers: List<String>? = null,
    @SerializedName("creditCard")
    val creditCard: CreditCard? = null,
    @SerializedName("invoice")
    val invoice: InvoiceInfo? = null,
    @SerializedName("isUsePointToPay")
    val isUsePointToPay: Boolean,
)
