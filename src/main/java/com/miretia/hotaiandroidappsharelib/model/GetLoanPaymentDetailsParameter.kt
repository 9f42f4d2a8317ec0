package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得往帳還款明細資訊參數
 *
 *@param customerId    客戶ID
 *@param carNumber     車輛牌號
 *@param dxId          dxId
 */
data class GetLoanPaymentDetailsParameter (
    val customerId: String,
    val carNumber: String,
    val dxId:String
)
