/*
 * Gson maps the encryptData and sessionId JSON keys onto these two string properties.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

data class DataQuickBindCard(
    @SerializedName("encryptData")
    val encryptData: String,
    @SerializedName("sessionId")
    val sessionId: String
)
