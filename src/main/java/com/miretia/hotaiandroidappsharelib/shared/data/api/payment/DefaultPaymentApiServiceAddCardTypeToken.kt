/*
 * Gson TypeToken that captures PaymentCenterResponse<DataAddCard> as a full generic type, so
 * erasure doesn't lose the DataAddCard parameter when deserializing.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataAddCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceAddCardTypeToken : TypeToken<PaymentCenterResponse<DataAddCard>>()
