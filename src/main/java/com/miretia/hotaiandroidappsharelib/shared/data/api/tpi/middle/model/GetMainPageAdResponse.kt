package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * @param errorMessage error message
 * @param durations  durations
 * @param statusCode  status code
 * @param requestId request ID
 * @param isSuccessfuleGrabData isSuccessful grab data
 * @param data the list of [Data]
 *
 * */
data class GetMainPageAdResponse(
    @SerializedName("data") val data: List<Data>,
    @SerializedName("durations") val durations: Int,
    @SerializedName("errorMessage") val errorMessage: Any,
    @SerializedName("isSuccessfuleGrabData") val isSuccessfuleGrabData: Boolean,
    @SerializedName("requestId") val requestId: String,
    @SerializedName("statusCode") val statusCode: Int
) {
    /**
     * @param id ad ID
     * @param imageUrl ad image url
     * @param action ad action
     * @param event ad event
     * @param isCoupon whether the ad is a coupon
     *
     * */
    data class Data(
        @SerializedName("action") val action: String,
        @SerializedName("event") val event: String,
        @SerializedName("id") val id: String,
        @SerializedName("imageUrl") val imageUrl: String,
        @SerializedName("isCoupon") val isCoupon: Boolean?
    )
}
