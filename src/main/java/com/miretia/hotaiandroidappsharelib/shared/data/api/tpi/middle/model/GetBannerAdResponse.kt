/*
 * Describes, for Gson, the JSON body of the banner ad response. It holds a status envelope
 * (requestId, statusCode, durations, isSuccessfuleGrabData, errorMessage) plus a list of ad
 * entries, and mapToBannerAdList turns these entries into BannerAd values.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetBannerAdResponse(
  @SerializedName("data") val `data`: List<Data>,
  @SerializedName("durations") val durations: Int,
  @SerializedName("errorMessage") val errorMessage: Any,
  @SerializedName("isSuccessfuleGrabData") val isSuccessfuleGrabData: Boolean,
  @SerializedName("requestId") val requestId: String,
  @SerializedName("statusCode") val statusCode: Int
) {
  /**
   * One ad entry. Every field is nullable, and mapToBannerAdList replaces each null with an empty
   * string, or with false for isCoupon.
   */
  data class Data(
    @SerializedName("id") val id: String?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("link") val link: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("beginDate") val beginDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("isCoupon") val isCoupon: Boolean?
  )
}
