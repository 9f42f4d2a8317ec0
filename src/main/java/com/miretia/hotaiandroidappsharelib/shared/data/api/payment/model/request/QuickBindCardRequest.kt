/*
 * Gson request body with RedirectURL, IdNo and Birthday strings; the Kotlin names differ from the
 * keys, so renaming a property leaves the JSON unchanged.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

data class QuickBindCardRequest(
    @SerializedName("RedirectURL")
    val redirectURL: String,
    @SerializedName("IdNo")
    val idNumber: String,
    @SerializedName("Birthday")
    val birthday: String
)
