/*
 * Carries the access code Gson reads from a payment sign-in response.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response

import com.google.gson.annotations.SerializedName

class DataPaymentSignIn (
    @SerializedName("AccessCode")
    val accessCode: String
    )
