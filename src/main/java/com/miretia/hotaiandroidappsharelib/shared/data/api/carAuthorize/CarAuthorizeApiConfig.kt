/*
 * Bundles a debug flag, a URL and a subscription key as read-only values.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

class CarAuthorizeApiConfig (
    val debug: Boolean,
    val url: String,
    val ocpApimSubscriptionKey: String
)
