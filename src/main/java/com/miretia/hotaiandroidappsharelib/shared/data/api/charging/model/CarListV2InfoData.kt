/*
 * Lists one car by number and model, with an optional VIN, order-accepted time, delivery time and
 * engine mode; the times are kept as raw strings, not parsed dates.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class CarListV2InfoData(
        @SerializedName("carNo")
        val carNo: String,
        @SerializedName("carModel")
        val carModel: String,
        @SerializedName("carVin")
        val carVin: String? = null,
        @SerializedName("orderAcceptedTime")
        val orderAcceptedTime: String? = null,
        @SerializedName("carDeliveryTime")
        val carDeliveryTime: String? = null,
        @SerializedName("engineMode")
        val engineMode: String? = null
)
