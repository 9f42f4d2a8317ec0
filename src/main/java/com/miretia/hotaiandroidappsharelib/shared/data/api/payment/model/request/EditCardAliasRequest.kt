/*
 * Gson request body that pairs an integer TokenID with an AliasName string.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

data class EditCardAliasRequest(
    @SerializedName("TokenID")
    val tokenId: Int,
    @SerializedName("AliasName")
    val aliasName: String
)
