package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * 取得系統參數
 */
data class GetParamListRequest(
    @SerializedName("sysParam")
    val sysParam: String? = null
)
