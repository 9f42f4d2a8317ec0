/*
 * Gson TypeToken that captures PaymentCenterResponse<DataOtp>, so the DataOtp payload type
 * survives erasure when Gson deserializes the response.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceOtpTypeToken : TypeToken<PaymentCenterResponse<DataOtp>>()
