/*
 * Gson-mapped reply to the agreement call, carrying a server message and a Boolean result flag.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan.model

import com.google.gson.annotations.SerializedName

data class AgreeDataUsageAuthorizationResponse(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Result")
    val result: Boolean,
)
