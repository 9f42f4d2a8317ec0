/*
 * Holds the same customer record as CustomerData, except that cars come as a list of CarInfoData
 * objects under carInfo instead of plain number strings under carNumbers.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class CustomerDataV2(
    @SerializedName("accountId")
    val accountId: String,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("carInfo")
    val carInfo: List<CarInfoData>? = null,
    @SerializedName("creditCard")
    val creditCard: CreditCard? = null,
    @SerializedName("invoice")
    val invoice: InvoiceInfo? = null,
    @SerializedName("isUsePointToPay")
    val isUsePointToPay: Boolean,
)
