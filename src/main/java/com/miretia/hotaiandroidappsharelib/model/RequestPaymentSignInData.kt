package com.miretia.hotaiandroidappsharelib.model

//  payment幫助使用者登入會需要的資料格式Data Class
data class RequestPaymentSignInData(
    val Password: String
)
