/*
 * Sends authenticated JSON requests to the configured charging server through a Ktor client on
 * OkHttp, then turns the responses into typed objects. chargingRequest checks connectivity, reads
 * the stored access token and sends the request. On a 401 it gets a new token from the OAuth
 * service and retries once. The client's response validator turns every status of 300 or more into
 * an exception, and chargingRequest catches these to choose between a token refresh and a
 * ChargingApiServiceException. Subclasses call chargingRequest and then transform on the returned
 * response.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent

abstract class BaseChargingApiService constructor(
    final override val apiConfig: ChargingApiConfig,
    override val memberApiService: MemberApiService,
    private val oauthApiService: IOauthApiService,
    private val networkUtils: NetworkUtils
) : OkHttpConfigInstaller(), ChargingApiService {

    // Client
    private val apiBaseUrl: String = apiConfig.url
    private val apiBrand: String = apiConfig.brand

    /**
     * With expectSuccess set to false, Ktor's default status check is off, so the validator below
     * alone decides which responses fail.
     */
    private val client: HttpClient = HttpClient(OkHttp) {
        if (apiConfig.debug) installLogging()
        installTimeout()
        installGson()
        expectSuccess = false
        HttpResponseValidator {
            validateResponse {
                val statusCode = it.status.value
                val call = it.call
                // Any status below 300 passes untouched; for example, 204 returns normally.
                if (statusCode < 300) return@validateResponse

                // save() buffers the body, so it can be read here and read again by
                // chargingRequest's catch blocks through e.response.
                val exceptionResponse = call.save().response
                val exceptionResponseText = exceptionResponse.bodyAsText()
                // 400 and 500 become ChargingServerException and 401 becomes
                // UnauthorizedException. Any other failing status, such as 404, is thrown as a
                // plain ResponseException, which chargingRequest does not catch.
                when (statusCode) {
                    400 -> throw ChargingServerException(exceptionResponse, exceptionResponseText)
                    401 -> throw UnauthorizedException(exceptionResponse, exceptionResponseText)
                    500 -> throw ChargingServerException(exceptionResponse, exceptionResponseText)
                    else -> throw ResponseException(exceptionResponse, exceptionResponseText)
                }
            }
        }
    }

    /**
     * This type is private, so only this class catches it; callers instead receive a
     * ChargingApiServiceException that carries the raw error body.
     */
    private class ChargingServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    /**
     * inline plus reified keeps the concrete T inside the TypeToken, so a generic type such as
     * List<String> is parsed with its element type. Any Gson failure is rethrown as
     * ChargingApiServiceException; its message reads "null" when the cause has no message.
     */
    protected suspend inline fun <reified T> HttpResponse.transform(): T {
        val rawJson: String = body()
        try {
            return Gson().fromJson(rawJson, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    suspend fun chargingRequest(
        api: ChargingApi.Api,
        request: Any?,
        pathParam: String = ""
    ): HttpResponse {
        try {
            // Preconditions: a network connection and a non-empty stored token. These exceptions
            // are thrown before any request is sent, and no catch below handles them.
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) throw RuntimeException("${api.route} accessToken isNullOrEmpty")

            return client.request {
                method = api.method
                // The URL is plain concatenation, so a pathParam of "/12" is appended after the
                // route; the default empty pathParam adds nothing.
                url(apiBaseUrl + api.route + pathParam)
                contentType(ContentType.Application.Json)
                header(Brand, apiBrand)
                header(SecurityToken, accessToken)
                (request).let {
                    // A null request is sent as EmptyContent; any other value is handed to setBody
                    // as the body.
                    when (it) {
                        null -> setBody(EmptyContent)
                        is OutgoingContent -> setBody(body = it)
                        else -> setBody(body = it)
                    }
                }
            }
        } catch (e: UnauthorizedException) {
            // Token rejected: refresh it and retry below
        } catch (e: ChargingServerException) {
            // The body can be read again here because the validator saved the call.
            val rawJson = e.response.bodyAsText()
            throw ChargingApiServiceException(rawJson)
        }

        // Control reaches this point only after a 401 was caught. Connectivity is checked again
        // before the refresh call.
        if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
        val newAccessToken = oauthApiService.refreshToken()
        if (newAccessToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")
        // The request is retried only once, and only 400 and 500 are converted here, so a second
        // 401 reaches the caller as UnauthorizedException.
        try {
            // This rebuilds the same request with the refreshed token. ChargingServerException is
            // converted the same way as in the first attempt.
            return client.request {
                method = api.method
                url(apiBaseUrl + api.route + pathParam)
                contentType(ContentType.Application.Json)
                header("SecurityToken", newAccessToken)
                header(Brand, apiBrand)
                (request).let {
                    when (it) {
                        null -> setBody(EmptyContent)
                        is OutgoingContent -> setBody(body = it)
                        else -> setBody(body = it)
                    }
                }
            }
        } catch (e: ChargingServerException) {
            throw ChargingApiServiceException(e.response.bodyAsText())
        }
    }

    /**
     * Returns the stored token, or an empty string when it is null.
     */
    private fun getAccessToken(): String {
        return ApiSharedPreferenceStore.getInstance().accessToken ?: ""
    }

    companion object {
        /**
         * Header names sent with every first-attempt request.
         */
        private const val Brand = "Brand"
        private const val SecurityToken = "securityToken"
    }
}
