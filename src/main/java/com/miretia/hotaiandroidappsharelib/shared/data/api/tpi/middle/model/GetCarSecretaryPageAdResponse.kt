/*
 * Gson model of the car secretary page ad response. It has the same status envelope as the banner
 * response, but each entry carries event, action and a numeric linkType instead of a link and
 * begin and end dates.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetCarSecretaryPageAdResponse(
  @SerializedName("requestId") val requestId: String,
  @SerializedName("isSuccessfuleGrabData") val isSuccessfuleGrabData: Boolean,
  @SerializedName("statusCode") val statusCode: Int,
  @SerializedName("data") val `data`: List<Data>,
  @SerializedName("durations") val durations: Int,
  @SerializedName("errorMessage") val errorMessage: Any,
) {
  /**
   * Only isCoupon is nullable here. mapToCarSecretaryAdBannerList copies the other fields as they
   * are and defaults isCoupon to false.
   */
  data class Data(
    @SerializedName("id") val id: String,
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("event") val event: String,
    @SerializedName("action") val action: String,
    @SerializedName("isCoupon") val isCoupon: Boolean?,
    @SerializedName("linkType") val linkType: Int
  )
}
