/*
 * Request to validate an OTP for a mobile phone.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class OtpValidationRequest(
    @SerializedName("mobilePhone")
    val mobilePhone: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("value")
    val value: String
) {
    /**
     * Codes for the type field: pass Type.Id.value (1) or Type.Email.value (2), because the
     * request holds the raw Int.
     */
    enum class Type(val value: Int) {
        Id(1),
        Email(2)
    }
}
