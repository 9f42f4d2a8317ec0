package com.miretia.hotaiandroidappsharelib.model

// 會員簡訊OTP需要的資料（電話號碼、OTPDATA)
data class RequestSmsOtpForMemberData(
    val phoneNumber : String,
    val otpVerifyData : OtpVerifyData
)
