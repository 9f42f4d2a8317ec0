/*
 * Lambda that builds the error text for a failed PaymentCenterResponse by resolving its error
 * through the service's errorMap, then formatting it with getApiErrorStr.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceHandleErrorLambda(
    private val response: PaymentCenterResponse<*>,
    private val service: DefaultPaymentApiService
) : () -> String {
    override fun invoke(): String {
        val value = response.error?.toString() ?: "SERVER NOT PROVIDE ERROR MESSAGE (PAYMENT)"
        // An error value missing from errorMap falls back to the raw value.
        val message = service.errorMap[value] ?: value
        return service.getApiErrorStr(value, message)
    }
}
