package com.miretia.hotaiandroidappsharelib.model

/**
 * 已還款項目
 * **/
data class LandPaid(
    val numberOfInstallments: String,
    val date: String,
    val amount: Int
)
