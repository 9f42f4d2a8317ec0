package com.miretia.hotaiandroidappsharelib.model

/**
 * 貸款款項明細
 * **/
data class LoanPaymentDetails(
    val totalNumberOfInstallments: String,
    val pending: List<LoanBill>,
    val paid: List<LandPaid>
)
