/*
 * Top-level CRAPP010_Q12 reply, whose CARDATA array becomes a list of CRAPP010_Q12Response
 * entries.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class CRAPP010_Q12Result(
    @SerializedName("CARDATA")
    val carData: List<CRAPP010_Q12Response>
)
