/*
 * Gson request body that names a card by its integer TokenID key.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

data class DeleteCardRequest(
    @SerializedName("TokenID")
    val tokenId: Int
)
