/*
 * Request body that sends a list of car numbers, keyed as carNumbers.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class GetBindCarsStatusRequest(
    @SerializedName("carNumbers") val carNumbers: List<String>
)
