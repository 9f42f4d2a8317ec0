/*
 * Gson request body with one string, sent under the JSON key RedirectURL.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

data class AddCardRequest(
    @SerializedName("RedirectURL")
    val redirectURL: String
)
