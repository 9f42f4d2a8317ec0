/*
 * Gson model with a single nullable memberSeq string, which defaults to empty.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

data class GetOneIdResponse(
    @SerializedName("memberSeq") val memberSeq: String? = ""
)
