/*
 * Maps a gas price JSON payload through Gson, where a top-level data object wraps the current and
 * predicted price periods and an update time.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

import com.google.gson.annotations.SerializedName

data class GetGasPriceInfoResponse(
    @SerializedName("data") val `data`: Data,
) {
    /**
     * Prices and times stay strings as received; the incoming entry is typed Any? so Gson fills it
     * with maps, lists, primitives or null.
     */
    data class Data(
        @SerializedName("current") val current: Current,
        @SerializedName("in_comming") val inComming: Any?,
        @SerializedName("predict") val predict: Predict,
        @SerializedName("updated_at") val updatedAt: String
    ) {
        /**
         * Diesel and 92, 95 and 98 grade prices plus the period's start and end, with snake_case
         * keys mapped to camelCase.
         */
        data class Current(
            @SerializedName("diesel") val diesel: String,
            @SerializedName("end_at") val endAt: String,
            @SerializedName("gas_92") val gas92: String,
            @SerializedName("gas_95") val gas95: String,
            @SerializedName("gas_98") val gas98: String,
            @SerializedName("start_at") val startAt: String
        )

        /**
         * Same fields and keys as Current, kept as a separate type.
         */
        data class Predict(
            @SerializedName("diesel") val diesel: String,
            @SerializedName("end_at") val endAt: String,
            @SerializedName("gas_92") val gas92: String,
            @SerializedName("gas_95") val gas95: String,
            @SerializedName("gas_98") val gas98: String,
            @SerializedName("start_at") val startAt: String
        )
    }
}
