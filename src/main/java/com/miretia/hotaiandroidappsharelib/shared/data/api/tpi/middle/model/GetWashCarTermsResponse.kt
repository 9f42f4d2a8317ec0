/*
 * Gson model pairing an agreement flag with terms text; as a plain class it has no generated
 * equals or copy.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

class GetWashCarTermsResponse(
    @SerializedName("isAgree")
    val isAgree: Boolean,
    @SerializedName("terms")
    val terms: String
)
