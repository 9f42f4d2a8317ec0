/*
 * Holds the modifyRedirectUri string that Gson reads from a response payload.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class GetModifyRedirectUriResponse(
    @SerializedName("modifyRedirectUri")
    val modifyRedirectUri: String
)
