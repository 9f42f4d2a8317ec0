package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 檢查會員權益與隱私權政策版號
 * @param memberBenefitsVersion 會員權益版本號
 * @param privacyPolicyVersion 隱私權政策版本號
 */
data class CheckBenefitsAndPrivacyVersionRequest(
    @SerializedName("memberBenefitsVersion") val memberBenefitsVersion: String,
    @SerializedName("privacyPolicyVersion") val privacyPolicyVersion: String
)
