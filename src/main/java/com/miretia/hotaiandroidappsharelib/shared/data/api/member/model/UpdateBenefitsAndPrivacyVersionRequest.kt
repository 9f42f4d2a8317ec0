package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * 更新已閱讀之會員權益及隱私權政策版本 request model
 *
 * @property memberBenefitsVersion 會員權益的版本
 * @property privacyPolicyVersion 隱私權政策的版本
 */
data class UpdateBenefitsAndPrivacyVersionRequest(
    @SerializedName("memberBenefitsVersion")
    val memberBenefitsVersion: String,
    @SerializedName("privacyPolicyVersion")
    val privacyPolicyVersion: String
)
