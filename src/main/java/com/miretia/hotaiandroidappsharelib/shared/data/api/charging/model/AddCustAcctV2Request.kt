/*
 * Gson model for the body of the version-two add-customer-account request, bundling account, cars,
 * credit card, invoice, point-payment choice and accepted terms version.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class AddCustAcctV2Request(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("carInfo")
    val carInfo: List<CarListV2InfoData>,
    @SerializedName("autoChargeCarNumber")
    val autoChargeCarNumber: String?,
    @SerializedName("creditCard")
    val creditCard: CreditCard,
    @SerializedName("invoice")
    val invoice: InvoiceInfo,
    @SerializedName("isUsePointToPay")
    val isUsePointToPay: Boolean,
    @SerializedName("termsVersion")
    val termsVersion: String
)
