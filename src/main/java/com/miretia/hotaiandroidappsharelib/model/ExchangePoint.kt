package com.miretia.hotaiandroidappsharelib.model

/**
 * Description: 交換點數紀錄 展示資料
 */
data class ExchangePoint(
    val title: String,
    val date: String,
    val point: String,
    val rsNo: String,
    val pointExpireDate: String,

    val moveOutPoint: String,
    val moveInAccount:String,
    val moveOutAccount:String,
    val remark : String
)
