/*
 * Bundles the body, HTTP method and route of a gateway call; parameters has no @SerializedName, so
 * Gson keys it by field name.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName
import io.ktor.http.HttpMethod

class GatewayRequest(
  @SerializedName("Body")
  val body: String,

  @SerializedName("Method")
  val method: HttpMethod,

  @SerializedName("Route")
  val route: String,
  val parameters: Map<String, Any>? = null
)
