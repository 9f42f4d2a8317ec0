/*
 * Gson-serialized body of a request for an OAuth sign-in URL that uses a PKCE code challenge.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

/**
 * Only clientId, codeChallenge and device are required; the challenge method defaults to S256.
 */
data class GetSignUrlRequest(
    @SerializedName("clientId")
    val clientId: String,
    @SerializedName("codeChallenge")
    val codeChallenge: String,
    @SerializedName("codeChallengeMethod")
    val codeChallengeMethod: String = "S256",
    @SerializedName("redirectUri")
    val redirectUri: String = "mytoyotaappuat://login/success",
    @SerializedName("device")
    val device: Device
)
