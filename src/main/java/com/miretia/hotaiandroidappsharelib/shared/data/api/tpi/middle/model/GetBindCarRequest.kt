/*
 * Request body that Gson serializes with the JSON keys brand, custId and mobile.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetBindCarRequest(
  @SerializedName("brand") val brand: String,
  @SerializedName("custId") val custId: String,
  @SerializedName("mobile") val mobile: String
)
