package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 會員權益與隱私權政策內容及版號
 */
data class CheckBenefitsAndPrivacyVersionResponse(
    @SerializedName("memberBenefits") val memberBenefits: String?,
    @SerializedName("memberBenefitsVersion") val memberBenefitsVersion: String?,
    @SerializedName("privacyPolicy") val privacyPolicy: String?,
    @SerializedName("privacyPolicyVersion") val privacyPolicyVersion: String?
)
