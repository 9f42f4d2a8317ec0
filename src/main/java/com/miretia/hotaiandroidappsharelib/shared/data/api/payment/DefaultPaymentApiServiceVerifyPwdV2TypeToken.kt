/*
 * Captures the same type as the VerifyPwd token, PaymentCenterResponse<DataVerifyPwd>, as a
 * separate Gson TypeToken subclass that keeps its generic payload type.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataVerifyPwd
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceVerifyPwdV2TypeToken : TypeToken<PaymentCenterResponse<DataVerifyPwd>>()
