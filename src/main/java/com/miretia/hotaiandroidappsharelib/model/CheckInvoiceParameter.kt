/*
 * Bundles four string values, amount and date included, into one data object.
 */
package com.miretia.hotaiandroidappsharelib.model

data class CheckInvoiceParameter (
    val invoiceNo:String,
    val totalAmount:String,
    val randomNum:String,
    val invoiceDate:String
)
