/*
 * Builds one Ktor client over OkHttp per instance and uses it for a single GET whose reply body is
 * never read. Returning without an exception counts as success. The network check comes first, so
 * offline callers get NoNetworkException before any request is built.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.chtAd

import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText

/**
 * Registers the device's advertising id with the ad service: GET {url}{mGaid}{url_TAIL}. Any
 * status at or above 300 surfaces as ResponseException.
 */
class DefaultChtService(
    private val apiConfig: ChtApiConfig,
    private val networkUtils: NetworkUtils
) : OkHttpConfigInstaller(), IChtService {

    private val client = HttpClient(OkHttp) {
        installTimeout()
        // Turned off so Ktor's default status check does not throw first, which leaves the
        // validator below to decide alone which replies fail.
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                if (response.status.value >= 300) {
                    // save() buffers the body, so it can be read here as text and read again by
                    // whoever catches the exception.
                    val exceptionResponse = response.call.save().response
                    throw ResponseException(exceptionResponse, exceptionResponse.bodyAsText())
                }
            }
        }
    }

    override suspend fun registerCht(mGaid: String) {
        if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
        client.get(apiConfig.url + mGaid + apiConfig.url_TAIL)
    }
}
