package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得資訊查詢頁面前參數
 *
 * @param isInit                  開始抓資訊的起日是否從0點開始
 * @param isNextInterval          是否查詢下一個日期區間的資料
 */
data class GetPointRecordsParameter(
    val isInit: Boolean,
    val isNextInterval: Boolean
)
