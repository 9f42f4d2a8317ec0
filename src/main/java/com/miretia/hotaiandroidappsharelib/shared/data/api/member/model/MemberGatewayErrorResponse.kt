/*
 * Error body returned by the member gateway, which Gson reads into these fields.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

data class MemberGatewayErrorResponse(
    @SerializedName("detail")
    val detail: String,
    @SerializedName("errors")
    val errors: Map<String, List<String>>?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("traceId")
    val traceId: String,
    @SerializedName("type")
    val type: String
)
