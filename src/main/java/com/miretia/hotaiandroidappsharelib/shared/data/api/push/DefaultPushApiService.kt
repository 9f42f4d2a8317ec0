/*
 * Builds one Ktor client over OkHttp per instance and uses it for one lookup. Request logging is
 * added only when the config's debug flag is set. Each call checks the network before sending,
 * then reads the whole reply as text and strips any surrounding quotes.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.push

import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText

/**
 * Push service client: GET {hashIdUrl}api/oneid/{oneId} answers the member's hashed id as plain
 * text. Any status at or above 300 surfaces as ResponseException.
 */
class DefaultPushApiService(
    private val apiConfig: PushApiConfig,
    private val networkUtils: NetworkUtils
) : OkHttpConfigInstaller(), PushApiService {

    private val client = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        // Turned off so only the validator below decides which statuses fail.
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                if (response.status.value >= 300) {
                    // save() buffers the body, so bodyAsText works here and works again for the
                    // code that catches the exception.
                    val exceptionResponse = response.call.save().response
                    throw ResponseException(exceptionResponse, exceptionResponse.bodyAsText())
                }
            }
        }
    }

    override suspend fun getHashOneId(oneId: String): String {
        if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
        return client.request {
            method = PushApi.GetHashID.method
            // The URL is plain concatenation with no separator added. trim('"') then drops leading
            // and trailing double quotes, so a JSON-string reply "ab12" becomes ab12, while a bare
            // text reply passes through unchanged.
            url(apiConfig.hashIdUrl + PushApi.GetHashID.route + oneId)
        }.bodyAsText().trim('"')
    }
}
