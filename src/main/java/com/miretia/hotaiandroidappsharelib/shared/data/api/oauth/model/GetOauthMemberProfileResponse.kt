/*
 * Gson model for the member profile the OAuth API returns; each property binds to its JSON key
 * through @SerializedName, so Kotlin names can differ from wire names, as memberseq becomes
 * memberSeq.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

/**
 * isCheckEmail is the only Boolean here; every other field, birthday included, is read as a
 * string.
 */
data class GetOauthMemberProfileResponse(
    @SerializedName("memberseq")
    val memberSeq: String,
    @SerializedName("account")
    val account: String,
    @SerializedName(value = "countryCode")
    val countryCode: String,
    @SerializedName(value = "email")
    val email: String,
    @SerializedName(value = "name")
    val name: String,
    @SerializedName(value = "birthday")
    val birthday: String,
    @SerializedName(value = "sex")
    val sex: String,
    @SerializedName(value = "id")
    val id: String,
    @SerializedName(value = "state")
    val state: String,
    @SerializedName(value = "isCheckEmail")
    val isCheckEmail: Boolean,
)
