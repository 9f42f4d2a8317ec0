/*
 * Gson TypeToken for PaymentCenterResponse with a star-projected payload; the wrapper type alone
 * is captured.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceHasWalletPwdTypeToken : TypeToken<PaymentCenterResponse<*>>()
