/*
 * Gson model that wraps the JSON "donations" array in one object.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class DonationData(
    @SerializedName("donations") val donations: List<DonationDetail>
)
