/*
 * Gson TypeToken capturing PaymentCenterResponse<DataQuickBindCard>, so the nested
 * DataQuickBindCard parameter stays available to Gson at runtime despite erasure.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataQuickBindCard
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceQuickBindCardTypeToken : TypeToken<PaymentCenterResponse<DataQuickBindCard>>()
