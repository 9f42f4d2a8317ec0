/*
 * Gson reads a JSON object holding two string fields, memberBenefits and privacyPolicy, into this
 * class.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class GetPrivacyResponse(
    @SerializedName("memberBenefits")
    val memberBenefits: String,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String,
)
