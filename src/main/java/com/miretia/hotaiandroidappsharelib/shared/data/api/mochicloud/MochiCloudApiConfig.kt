/*
 * Holds the endpoints, debug flag and OAuth-style client-credential settings that the API services
 * read.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud

class MochiCloudApiConfig(
    val debug: Boolean,
    val url: String,
    val bacUrl: String,
    val clientSecret: String = CLIENT_SECRET,
    val scope: String = SCOPE,
    val grantType: String = GRANT_TYPE
) {
    companion object {
        /**
         * CLIENT_ID is not a constructor parameter, so unlike the secret, scope and grant type it
         * cannot be set per instance.
         */
        const val CLIENT_ID = "YOUR_CLIENT_ID"
        const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"
        const val GRANT_TYPE = "client_credentials"
        const val SCOPE = "distributor"
    }
}
