/*
 * Gson-serialized request body for adding member terms, keyed by brand and oneId, both required.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.parking.utaggo.model.request

import com.google.gson.annotations.SerializedName

data class AddUTagGoMemberTermsRequest(
    @SerializedName("brand")
    val brand: String,
    @SerializedName("oneId")
    val oneId: String
)
