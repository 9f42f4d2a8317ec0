/*
 * Describes a call through the capitalized JSON keys Body, Method and Route; the defaults yield an
 * empty-body GET to api/member/profile.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class GetOauthMemberProfileRequest(
    @SerializedName("Body")
    val body: String = "",

    @SerializedName("Method")
    val method: String = "GET",

    @SerializedName("Route")
    val route: String = "api/member/profile"
)
