/*
 * Gson request body that marks inbox items as read for a brand and oneId. Each InboxRow pairs a
 * numeric type with a pushId.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class UpdateReadRequest(
    @SerializedName("brand") val brand: String,
    @SerializedName("oneId") val oneId: String,
    @SerializedName("rows") val rows: List<InboxRow>

) {
    data class InboxRow(
        @SerializedName("type") val type: Int,
        @SerializedName("pushId") val pushId: String

    )

}
