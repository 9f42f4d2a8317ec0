/*
 * Gson model of a token reply: the access token, its type, an integer expires_in and a created_at
 * time read as a Double.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

internal data class GetTokenResponse(
   @SerializedName("access_token")
   val accessToken: String,

   @SerializedName("token_type")
   val tokentype: String,

   @SerializedName("expires_in")
   val expiresIn: Int,

   @SerializedName("created_at")
   val createdAt: Double
)
