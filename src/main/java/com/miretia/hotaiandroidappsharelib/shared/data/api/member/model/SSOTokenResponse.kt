package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * The single sign-on token handed to the partner services' web pages.
 */
data class SSOTokenResponse(
    @SerializedName("token")
    val token: String,
)
