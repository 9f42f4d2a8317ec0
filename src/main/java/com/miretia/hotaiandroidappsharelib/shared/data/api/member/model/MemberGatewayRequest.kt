/*
 * Envelope sent to the member gateway: the inner payload travels as a string body, with its method
 * and route alongside.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member.model

import com.google.gson.annotations.SerializedName

class MemberGatewayRequest(
        @SerializedName("Body")
        val body: String,
        @SerializedName("Method")
        val method: String,
        @SerializedName("Route")
        val route: String
)
