/*
 * Request body for Gson whose three non-null strings serialize under keys identical to their
 * property names.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class GetRepairItemsRequest(
    @SerializedName("brnhcd")
    val brnhcd: String,
    @SerializedName("dlrcd")
    val dlrcd: String,
    @SerializedName("workno")
    val workno: String
)
