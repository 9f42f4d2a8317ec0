package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得原廠免費好禮可以領取的次數
 *
 * @param dealerCode          想拿好禮的事業體 dealerCode
 * @param factoryCode         想拿好禮的品牌的 factoryCode
 * @param licsno              車牌號碼
 * @param isFromBP            是否要使用 bp 的 appId, authType, os, token, memberId, dxId
 * @param rmFlag              rmFlag 旗標
 * @param fixFlag             fixFlag 旗標
 */
data class GetFactoryFreeTimesParameter (
    val dealerCode: String,
    val factoryCode: String,
    val licsno: String,
    val isFromBP: Boolean = false,
    val rmFlag: String,
    val fixFlag: String
)
