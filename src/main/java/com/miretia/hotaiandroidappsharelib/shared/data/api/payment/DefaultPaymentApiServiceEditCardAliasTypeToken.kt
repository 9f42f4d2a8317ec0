/*
 * Gson TypeToken for PaymentCenterResponse<*>; the payload parameter is a wildcard, so only the
 * outer response type is pinned.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.payment.model.response.PaymentCenterResponse

private class DefaultPaymentApiServiceEditCardAliasTypeToken : TypeToken<PaymentCenterResponse<*>>()
