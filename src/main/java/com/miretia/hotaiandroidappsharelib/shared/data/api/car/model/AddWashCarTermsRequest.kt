/*
 * Request body of two required strings that Gson writes under the JSON keys brand and oneId.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car.model

import com.google.gson.annotations.SerializedName

data class AddWashCarTermsRequest(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("oneId")
    val oneId: String
)
