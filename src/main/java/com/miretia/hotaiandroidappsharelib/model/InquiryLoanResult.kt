/*
 * Wraps a single LoanState as the outcome of a loan inquiry.
 */
package com.miretia.hotaiandroidappsharelib.model

data class InquiryLoanResult(
    val state: LoanState
)
