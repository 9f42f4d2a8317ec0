/*
 * Gson TypeToken capturing PaymentCenterResponse<DataVerifyPwd>, so the DataVerifyPwd payload type
 * is not lost to erasure when Gson deserializes.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.DataVerifyPwd
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceVerifyPwdTypeToken : TypeToken<PaymentCenterResponse<DataVerifyPwd>>()
