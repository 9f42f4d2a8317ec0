/*
 * Gson-mapped device with a required name and an id that may be null.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

data class Device(
    @SerializedName("name")
    val name: String,

    @SerializedName("id")
    val id: String?
)
