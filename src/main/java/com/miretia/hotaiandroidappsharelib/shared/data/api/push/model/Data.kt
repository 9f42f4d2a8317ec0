package com.miretia.hotaiandroidappsharelib.shared.data.api.push.model

import com.google.gson.annotations.SerializedName

/**
 * Unread counts arrive per section from the server rather than being counted from the lists.
 */
data class Data(
    @SerializedName("events")
    val events: List<InboxContent>,
    @SerializedName("eventsUnreads")
    val eventsUnreads: Int,
    @SerializedName("services")
    val services: List<InboxContent>,
    @SerializedName("servicesUnreads")
    val servicesUnreads: Int
)
