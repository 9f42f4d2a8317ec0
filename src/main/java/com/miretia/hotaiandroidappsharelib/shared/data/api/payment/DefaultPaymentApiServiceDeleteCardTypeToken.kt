/*
 * Gson TypeToken for PaymentCenterResponse whose payload type is star-projected, so only the
 * wrapper's own type is fixed.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceDeleteCardTypeToken : TypeToken<PaymentCenterResponse<*>>()
