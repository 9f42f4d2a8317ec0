/*
 * Gson TypeToken capturing PaymentCenterResponse<DataCreditcardList>, keeping the list payload
 * type that Java erasure would otherwise drop at runtime during deserialization.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataCreditcardList
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceCreditCardsTypeToken : TypeToken<PaymentCenterResponse<DataCreditcardList>>()
