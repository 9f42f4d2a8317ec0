/*
 * Gson TypeToken capturing PaymentCenterResponse<Unit>; its payload parameter is Kotlin's Unit, so
 * the response carries no typed data.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

import kotlin.Unit

private class DefaultPaymentApiServiceUpdatePwdTypeToken : TypeToken<PaymentCenterResponse<Unit>>()
