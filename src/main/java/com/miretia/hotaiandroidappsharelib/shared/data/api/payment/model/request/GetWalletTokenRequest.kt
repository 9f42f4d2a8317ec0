package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

/**
 * Asks for a payment code for one card. Filled field by field by the checkout screen.
 */
class GetWalletTokenRequest {
    @SerializedName("accessCode")
    var accessCode: String? = null

    @SerializedName("tokenID")
    var tokenID: String? = null

    @SerializedName("QRCode")
    var QRCode: Boolean = false

    @SerializedName("validSeconds")
    var validSeconds: Int = 0

    @SerializedName("payCountLimit")
    var payCountLimit: Int = 0

    @SerializedName("useHTPoint")
    var useHTPoint: String = ""

    @SerializedName("useCTBCPoint")
    var useCTBCPoint: String = ""

    @SerializedName("promoCode")
    var promoCode: String = ""

    @SerializedName("reserve")
    var reserve: String = ""
}
