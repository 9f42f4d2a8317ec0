package com.miretia.hotaiandroidappsharelib.model

// payment共用的帳號重設密碼需要的資料格式
class RequestPaymentResetPwdData(
    val otpAccessCode: String,
    val password: String,
    val confirmPassword: String

)
