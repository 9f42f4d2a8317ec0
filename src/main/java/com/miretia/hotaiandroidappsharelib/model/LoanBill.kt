package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable

/**
 * 待繳款帳單
 * **/
data class LoanBill(
    val numberOfInstallments: String,
    val date: String,
    val amount: Int,
    val bankId: String,
    val bankName: String,
    val bankNumber: String,
    val convenienceStoreBarcode1: String?,
    val convenienceStoreBarcode2: String?,
    val convenienceStoreBarcode3: String?,
    val postalReceivingAccount: String?,
    val postalPaymentAccount: String?,
    val postalPaymentAmount: String?
) : Serializable
