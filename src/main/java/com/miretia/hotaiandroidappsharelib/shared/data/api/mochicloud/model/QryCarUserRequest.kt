/*
 * Request body whose single mobile field Gson serializes under the key mobile.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class QryCarUserRequest(
    @SerializedName("mobile")
    val mobile: String
)
