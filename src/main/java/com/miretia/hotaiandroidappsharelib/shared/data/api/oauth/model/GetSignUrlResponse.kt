/*
 * Reply holding the authorization redirect URI, with an empty string as the constructor default.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class GetSignUrlResponse(
    @SerializedName("authRedirectUri")
    val authRedirectUri: String = ""
)
