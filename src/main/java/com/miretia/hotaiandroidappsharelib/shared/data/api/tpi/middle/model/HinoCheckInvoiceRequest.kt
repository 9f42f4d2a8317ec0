/*
 * Request body for an invoice check; Gson writes each of the five non-null string fields under its
 * upper-case JSON key, amount and date included.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoCheckInvoiceRequest (
    @SerializedName("ONEID")
    val oneId: String,
    @SerializedName("INVONO")
    val invoiceNo: String,
    @SerializedName("TOTAMT")
    val totalAmount: String,
    @SerializedName("RANDNM")
    val randomNum: String,
    @SerializedName("INVODT")
    val invoiceDate: String
)
