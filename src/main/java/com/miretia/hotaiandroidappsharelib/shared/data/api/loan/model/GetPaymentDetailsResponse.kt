/*
 * Gson-mapped reply to the payment-details request, holding a Boolean result, a message and an
 * optional list of payment records, one Data entry each.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model

import com.google.gson.annotations.SerializedName

/**
 * The Data list is nullable, so callers must treat a response with no list separately from one
 * with an empty list before iterating.
 */
data class GetPaymentDetailsResponse(
    @SerializedName("Data")
    val data: List<Data>?,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Result")
    val result: Boolean
) {
    /**
     * One payment record, where amounts are Ints and dates stay as raw strings, so any parsing or
     * formatting happens in callers; only the three barcode fields may be null.
     */
    data class Data(
        @SerializedName("APPL_NO")
        val applNo: String,
        @SerializedName("AR_AMOUNT")
        val arAmount: Int,
        @SerializedName("AR_DATE")
        val arDate: String,
        @SerializedName("BANK_ID")
        val bankId: String,
        @SerializedName("BANK_NAME")
        val bankName: String,
        @SerializedName("BANK_NO")
        val bankNo: String,
        @SerializedName("BARCODE1")
        val barcode1: String?,
        @SerializedName("BARCODE2")
        val barcode2: String?,
        @SerializedName("BARCODE3")
        val barcode3: String?,
        @SerializedName("CUSTO_NO")
        val custoNo: String,
        @SerializedName("DEAL_NUM")
        val dealNum: String,
        @SerializedName("DEAL_NUM_ALL")
        val dealNumAll: String,
        @SerializedName("LIC_NO")
        val licNo: String,
        @SerializedName("PAY_AMOUNT")
        val payAmount: Int,
        @SerializedName("PAY_DATE")
        val payDate: String,
        @SerializedName("POST1")
        val post1: String,
        @SerializedName("POST2")
        val post2: String,
        @SerializedName("POST3")
        val post3: String,
    )
}
