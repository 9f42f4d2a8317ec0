/*
 * Gson TypeToken for PaymentCenterResponse<*>; the payload type is left as a wildcard, fixing only
 * the wrapper.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceResetPwdTypeToken : TypeToken<PaymentCenterResponse<*>>()
