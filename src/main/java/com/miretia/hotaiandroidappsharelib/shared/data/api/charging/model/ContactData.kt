/*
 * Pairs a url and a phone number, each bound by Gson to the JSON key of the same name.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

data class ContactData(
    @SerializedName("url")
    val url: String,
    @SerializedName("phone")
    val phone: String
)
