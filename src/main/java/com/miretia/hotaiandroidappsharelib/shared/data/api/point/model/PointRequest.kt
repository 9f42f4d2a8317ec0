/*
 * Gson model that serializes a single string under the JSON key aesString.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class PointRequest(
    @SerializedName("aesString")
    val aesString: String
)
