/*
 * Holds the settings a payment API client is built from: debug flag, two URLs, AES parameters, app
 * id and domain.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import com.miretia.hotaiandroidappsharelib.shared.util.AesCryptParameter

class PaymentApiConfig(
    val debug: Boolean,
    val url: String,
    val aesCryptParameter: AesCryptParameter,
    val appId: String,
    val consumptionRecordUrl: String,
    val apiDomain: String,
)
