/*
 * Gson TypeToken that captures PaymentCenterResponse<DataPaymentSignIn>, so Gson sees the
 * DataPaymentSignIn payload type that erasure would otherwise hide.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataPaymentSignIn
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceSignInTypeToken : TypeToken<PaymentCenterResponse<DataPaymentSignIn>>()
