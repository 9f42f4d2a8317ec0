package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 更新已閱讀之會員權益及隱私權政策版本 response model
 *
 * @property memberBenefits 會員權益內容
 * @property memberBenefitsVersion 會員權益的版本
 * @property privacyPolicy 隱私權政策內容
 * @property privacyPolicyVersion 隱私權政策的版本
 */
data class UpdateBenefitsAndPrivacyVersionResponse(
    @SerializedName("memberBenefits")
    val memberBenefits: String,
    @SerializedName("memberBenefitsVersion")
    val memberBenefitsVersion: String,
    @SerializedName("privacyPolicy")
    val privacyPolicy: String,
    @SerializedName("privacyPolicyVersion")
    val privacyPolicyVersion: String
)
