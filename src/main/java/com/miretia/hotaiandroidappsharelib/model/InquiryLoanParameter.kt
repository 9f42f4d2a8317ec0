/*
 * Bundles the three string inputs of a loan inquiry into one value.
 */
package com.miretia.hotaiandroidappsharelib.model

data class InquiryLoanParameter(
    val customerId: String, //會員ID
    val carNumber: String, //車牌號碼
    val dxId: String //DXID
)
