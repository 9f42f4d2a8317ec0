package com.miretia.hotaiandroidappsharelib.model

/**
 * @param licensePlateNumber 車牌號碼
 * @param factoryCode 廠商代碼
 * @param dealerCode 原訂車廠麥克代碼
 * @param appointmentNumber 預約號
 * @param workNumber 工單號碼
 */
data class CancelReserveParameter(
    val licensePlateNumber: String,
    val factoryCode: String,
    val dealerCode: String,
    val appointmentNumber: String,
    val workNumber: String)
