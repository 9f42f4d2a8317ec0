/*
 * Names one message by dxid and pushId for a status update, with type sent as a string rather than
 * an integer.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.push.model

import com.google.gson.annotations.SerializedName

data class InboxStatusUpdateRequest(
    @SerializedName("dxid")
    val dxid: String,
    @SerializedName("pushId")
    val pushId: String,
    @SerializedName("type")
    val type: String
)
