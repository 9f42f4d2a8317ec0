package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.request

import com.google.gson.annotations.SerializedName

/**
 * The member whose consumption records are asked for.
 */
class PaymentRecordRequest {
    @SerializedName("oneID")
    var oneID: String? = null
}
