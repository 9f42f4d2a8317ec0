/*
 * Request body sending the client id under the JSON key clientId.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class GetDelAccRedirectUriRequest(
    @SerializedName("clientId")
    val clientId: String,
)
