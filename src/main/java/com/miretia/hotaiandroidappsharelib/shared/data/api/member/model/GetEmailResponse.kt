package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * The e-mail address registered for the asked mobile number.
 */
data class GetEmailResponse(
    @SerializedName("email")
    val email: String,
)
