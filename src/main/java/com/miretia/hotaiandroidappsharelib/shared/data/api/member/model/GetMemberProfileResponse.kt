/*
 * Gson maps a member-profile JSON object onto this immutable data class, binding each property to
 * its JSON key through @SerializedName.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * Only birthday, email, id and name are declared nullable, so callers should check those four for
 * null before using them.
 */
data class GetMemberProfileResponse(
    @SerializedName("account")
    val account: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("birthday")
    val birthday: String?,
    @SerializedName("county")
    val county: String,
    @SerializedName("email")
    val email: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("isCheckEmail")
    val isCheckEmail: Boolean,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sex")
    val sex: String,
    @SerializedName("township")
    val township: String,
)
