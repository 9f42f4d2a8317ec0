/*
 * Sends authenticated JSON requests to a charging API through a Ktor client on the OkHttp engine.
 * The client's response validator turns error statuses into exceptions. chargingRequest checks the
 * network and the stored token, then sends the request. On a 401 it refreshes the token through
 * the oauth service and resends once. Server errors are rewrapped as ChargingApiServiceException,
 * and subclasses decode successful bodies with transform.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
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
import io.ktor.http.ContentType
import io.ktor.http.contentType

abstract class BaseChargingProcessApiService(
    override val apiConfig: ChargingApiConfig,
    private val oauthApiService: IOauthApiService,
    private val networkUtils: NetworkUtils,
) : OkHttpConfigInstaller(),
    ChargingProcessApiService {

    companion object {
        private const val Brand = "Brand"
        private const val SecurityToken = "securityToken"
    }

    private val apiBaseUrl = apiConfig.url
    private val apiBrand = apiConfig.brand
    private val accessToken: String get() = ApiSharedPreferenceStore.getInstance().accessToken ?: ""

    private val client: HttpClient = HttpClient(OkHttp) {
        if (apiConfig.debug) installLogging()
        installTimeoutForChargingProcess()
        installGson()
        // With Ktor's default status check turned off, the validator below alone decides which
        // responses throw.
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                val errorCode = response.status.value
                val call = response.call
                // Every status of 300 or more is an error here, redirects included. Anything below
                // passes through to the caller untouched.
                if (errorCode >= 300) {
                    // save buffers the body, so it can be read as text here and read again later
                    // when a catcher calls bodyAsText on the exception's response.
                    val exceptionResponse = call.save().response
                    val exceptionResponseText = exceptionResponse.bodyAsText()
                    when (errorCode) {
                        401 -> throw UnauthorizedException(
                            exceptionResponse,
                            exceptionResponseText,
                        )
                        // Only 400 and 500 become ChargingServerException, which chargingRequest
                        // rewraps. A 404 or 503 instead escapes chargingRequest as a plain
                        // ResponseException.
                        400, 500 ->
                            throw ChargingServerException(exceptionResponse, exceptionResponseText)
                        else -> throw ResponseException(exceptionResponse, exceptionResponseText)
                    }
                }
            }
        }
    }

    /**
     * Reads the whole body as a string and decodes it with Gson. The reified T inside the
     * TypeToken keeps generic arguments such as List element types. Any decoding failure becomes
     * ChargingApiServiceException carrying the original message.
     */
    protected suspend inline fun <reified T> HttpResponse.transform(): T {
        val body = this.call.body<String>()
        try {
            val gson = Gson()
            val type = object : TypeToken<T>() {}.type
            return gson.fromJson(body, type)
        } catch (ex: Exception) {
            throw ChargingApiServiceException(ex.message.toString())
        }
    }

    @Throws(NoNetworkException::class, ChargingApiServiceException::class)
    suspend fun chargingRequest(api: ChargingApi.Api, request: Any?, pathParam: String = ""): HttpResponse {
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing or empty stored token fails before any request is sent, and the error
            // message names the route.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            return client.request {
                method = api.method
                url(apiBaseUrl + api.route + pathParam)
                contentType(ContentType.Application.Json)
                header(Brand, apiBrand)
                header(SecurityToken, accessToken)
                setBody(request)
            }
        } catch (exception: UnauthorizedException) {
            // Only one retry happens. A second 401 on the resent request propagates as
            // UnauthorizedException.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            /* 重取 Token */
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            /* 重送Request */
            return try {
                client.request {
                    method = api.method
                    url(apiBaseUrl + api.route + pathParam)
                    contentType(ContentType.Application.Json)
                    header("SecurityToken", newAccessToken)
                    header(Brand, apiBrand)
                    setBody(request)
                }
            } catch (retryException: ChargingServerException) {
                throw ChargingApiServiceException(retryException.response.bodyAsText())
            }
        } catch (exception: ChargingServerException) {
            throw ChargingApiServiceException(exception.response.bodyAsText())
        }
    }

    /**
     * Kept private so that callers only ever see ChargingApiServiceException for 400 and 500
     * responses.
     */
    private class ChargingServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String,
    ) : ResponseException(exceptionResponse, exceptionResponseText)
}
