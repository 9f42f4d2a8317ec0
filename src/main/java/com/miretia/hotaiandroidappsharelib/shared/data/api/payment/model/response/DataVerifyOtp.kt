/*
 * Gson maps the JSON key OTPAccessCode onto the otpAccessCode property.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

class DataVerifyOtp(
    @SerializedName("OTPAccessCode")
    val otpAccessCode: String,
)
