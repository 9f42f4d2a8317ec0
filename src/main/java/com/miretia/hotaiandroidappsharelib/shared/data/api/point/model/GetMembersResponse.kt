/*
 * Gson model for a JSON array of member records: the response class itself extends ArrayList, so
 * the array parses straight into it, each element mapped to the nested item class.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

class GetMembersResponse : ArrayList<GetMembersResponse.GetMembersResponseItem>() {
    /**
     * address, county and township are typed Any?, so Gson keeps whatever JSON value arrives there
     * (null, a string, a number as Double, or a map), and callers must check its runtime type.
     */
    data class GetMembersResponseItem(
        @SerializedName("address")
        val address: Any?,
        @SerializedName("birthday")
        val birthday: String,
        @SerializedName("county")
        val county: Any?,
        @SerializedName("email")
        val email: String,
        @SerializedName("gender")
        val gender: String,
        @SerializedName("id")
        val id: String,
        @SerializedName("memberBenefitsVersion")
        val memberBenefitsVersion: String,
        @SerializedName("memberId")
        val memberId: String,
        @SerializedName("mobilePhone")
        val mobilePhone: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("privacyPolicyVersion")
        val privacyPolicyVersion: String,
        @SerializedName("signupTime")
        val signupTime: String,
        @SerializedName("township")
        val township: Any?,
        @SerializedName("updateTime")
        val updateTime: String
    )
}
