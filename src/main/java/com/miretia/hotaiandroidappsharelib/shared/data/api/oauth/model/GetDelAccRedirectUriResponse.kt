/*
 * Gson reads the JSON key deleteRedirectUri into the differently named delAccRedirectUri property.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class GetDelAccRedirectUriResponse(
    @SerializedName("deleteRedirectUri")
    val delAccRedirectUri: String
)
