/*
 * Describes one inbox entry to delete, keyed by brand, dxid and pushId, with type and status sent
 * as integers.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.push.model

import com.google.gson.annotations.SerializedName

data class InboxDeleteItem(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("dxid")
    val dxid: String,
    @SerializedName("pushId")
    val pushId: String,
    @SerializedName("status")
    val status: Int,
)
