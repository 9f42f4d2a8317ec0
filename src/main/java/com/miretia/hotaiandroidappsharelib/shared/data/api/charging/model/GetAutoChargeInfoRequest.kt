/*
 * Request body naming the single car whose auto-charge information is wanted.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetAutoChargeInfoRequest (
    @SerializedName("carNumber") val carNumber: String
)
