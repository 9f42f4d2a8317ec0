/*
 * Gson TypeToken that captures PaymentCenterResponse<DataVerifyOtp>, keeping the DataVerifyOtp
 * payload type visible to Gson after erasure at runtime.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataVerifyOtp
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceVerifyOtpTypeToken : TypeToken<PaymentCenterResponse<DataVerifyOtp>>()
