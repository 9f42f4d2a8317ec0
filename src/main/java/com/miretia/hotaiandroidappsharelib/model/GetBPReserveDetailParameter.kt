/*
 * Groups the plate, dealer, factory and bpEvaNo keys for a reserve detail request.
 */
package com.miretia.hotaiandroidappsharelib.model

data class GetBPReserveDetailParameter(
    val licensePlateNumber: String,
    val dealerCode: String,
    val factoryCode: String,
    val bpEvaNo: String
)
