/*
 * Request body for Gson whose four non-null String properties serialize under the uppercase JSON
 * keys named in @SerializedName.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class GetRecommendedMaintenanceContentRequest(
    @SerializedName("BKDT") val bkdt: String,
    @SerializedName("BRNHCD") val brnhcd: String,
    @SerializedName("DLRCD") val dlrcd: String,
    @SerializedName("LICSNO") val licsno: String
) {
    companion object {
        /**
         * Date format constant for callers to use; nothing in this class applies it.
         */
        const val datePattern = "yyyy-MM-dd"
    }
}
