/*
 * Holds the pay and point error lists; each list and each of its elements may be null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("payErrors") val payErrors: List<PayError?>?,
    @SerializedName("pointErrors") val pointErrors: List<PointError?>?
)
