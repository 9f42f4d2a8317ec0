/*
 * Gson TypeToken capturing PaymentCenterResponse<Unit>; the payload type parameter is Kotlin's
 * Unit, which carries no data.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

import kotlin.Unit

private class DefaultPaymentApiServiceNewPwdTypeToken : TypeToken<PaymentCenterResponse<Unit>>()
