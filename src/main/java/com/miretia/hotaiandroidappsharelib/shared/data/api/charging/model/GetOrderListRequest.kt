package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * 取得歷史充電紀錄
 */
data class GetOrderListRequest(
    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("predefinedDate")
    val predefinedDate: Int,

    @SerializedName("startDate")
    val startDate: String? = null,

    @SerializedName("dateEnd")
    val dateEnd: String? = null,

    @SerializedName("pageSize")
    val pageSize: Int? = null,

    @SerializedName("pageNumber")
    val pageNumber: Int? = null
)
