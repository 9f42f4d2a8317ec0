/*
 * Request body that sends one required account identifier under the accountId key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetCustChargingStatusRequest(
    @SerializedName("accountId")
    val accountId: String,
)
