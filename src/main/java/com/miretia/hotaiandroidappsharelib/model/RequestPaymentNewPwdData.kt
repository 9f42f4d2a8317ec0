package com.miretia.hotaiandroidappsharelib.model

// 設定新密碼的時候需要的資料
data class RequestPaymentNewPwdData(
    val password: String,
    val confirmPassword: String
)
