/*
 * Gson model of a token request that carries the client credentials, the requested scopes and the
 * grant type under snake_case JSON keys.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

internal data class GetTokenRequest(
   @SerializedName("client_id")
   val clientId: String,

   @SerializedName("client_secret")
   val clientSecret: String,

   @SerializedName("scopes")
   val scopes: String,

   @SerializedName("grant_type")
   val grantType: String
)
