/*
 * Gson-mapped response listing administrative areas: each city entry holds its name and the towns
 * under it, each town given by a code and a name.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetKwAdminAreaInfoResponse(
        @SerializedName("adminArea") val adminArea: List<AdminArea>) {
    data class AdminArea(
            @SerializedName("cityName") val cityName: String,
            @SerializedName("townInfo") val townInfo: List<TownInfo>)  {
        data class TownInfo(
            @SerializedName("townCode") val townCode: String,
            @SerializedName("townName") val townName: String)
    }
}
