/*
 * Gson fills these fields from the JSON keys named in each SerializedName. MemberState is the only
 * capitalised key, so any rename must keep that exact spelling.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class IsMissingMemberProfileResponse(
    @SerializedName("isMissing")
    val isMissing: Boolean,
    @SerializedName("MemberState")
    val memberState: String,
    @SerializedName("missingBirthday")
    val missingBirthday: Boolean,
    @SerializedName("missingEmail")
    val missingEmail: Boolean,
    @SerializedName("missingId")
    val missingId: Boolean,
    @SerializedName("missingName")
    val missingName: Boolean,
    @SerializedName("missingSex")
    val missingSex: Boolean
)
