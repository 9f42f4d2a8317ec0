/*
 * Gson request body that sends one VerifyCode string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

class VerifyOtpRequest(
    @SerializedName("VerifyCode")
    val VerifyCode: String
) {
}
