/*
 * Gson model for an inbox reply with two lists, services and events, both made of the same nested
 * InboxService record. SerializedName ties each property to its JSON key, so a property can be
 * renamed without changing the wire format. Only btnText, externalUrl, licsno and sprayLicsno are
 * declared nullable.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class InboxData(
    @SerializedName("services")
    val services: List<InboxService>,

    @SerializedName("events")
    val events: List<InboxService>
) {
    data class InboxService(
        @SerializedName("id")
        val id: String,

        @SerializedName("type")
        val type: Int,

        @SerializedName("title")
        val title: String,

        @SerializedName("body")
        val body: String,

        @SerializedName("pushDate")
        val pushDate: String,

        @SerializedName("isRead")
        var isRead: Boolean,

        @SerializedName("detailUrl")
        val detailUrl: String,

        @SerializedName("isCarOwner")
        val isCarOwner: Boolean,

        @SerializedName("adType")
        val adType: Int,

        @SerializedName("btnText")
        val btnText: String?,

        @SerializedName("event")
        val event: String,

        @SerializedName("actionLink")
        val actionLink: String,

        @SerializedName("isCoupon")
        val isCoupon: Boolean,

        @SerializedName("sprayPaintLink")
        val sprayPaintLink: Boolean,

        @SerializedName("externalUrl")
        val externalUrl: String?,

        @SerializedName("licsno")
        val licsno: String?,

        @SerializedName("sprayLicsno")
        val sprayLicsno: String?
    )
}
