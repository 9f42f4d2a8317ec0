/*
 * Same wrapper as BindingCarStatus, but listing CarInfoV2 entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class BindingCarStatusV2(
    @SerializedName("carNumbers")
    val carNumbers: List<CarInfoV2>
)
