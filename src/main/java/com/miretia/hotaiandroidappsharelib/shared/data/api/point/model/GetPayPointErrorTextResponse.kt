/*
 * Gson model whose data and versions fields are both nullable, so either may be missing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class GetPayPointErrorTextResponse(
    @SerializedName("data")
    val `data`: Data?,
    @SerializedName("versions")
    val versions: Versions?
)
