/*
 * Request body serialized by Gson. The SerializedName keys fix the JSON field names, so renaming
 * Kotlin properties leaves the wire format unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class AssignPointRequest(
    @SerializedName("appid") val appId: String,
    @SerializedName("memberAccount") val memberAccount: String,
    @SerializedName("oneid") val oneId: String,
    @SerializedName("requestArray") val requestArray: List<RequestArray>
) {
    /**
     * Each entry wraps a single LICSNO string.
     */
    data class RequestArray(
        @SerializedName("LICSNO") val licsno: String
    )
}
