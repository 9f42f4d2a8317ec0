package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.BuildConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceI03Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType

import timber.log.Timber

internal class DefaultCarApiService : OkHttpConfigInstaller(), CarApiService {

    companion object {
        /**
         * Header name that carries the access token on every request.
         */
        private const val APP_SECURITY_TOKEN = "securityToken"
        private const val WRONG_SERVER_RESPONSE = "UNEXPECTED SERVER RESPONSE!"
    }

    private val apiConfig = CarApiConfig.getInstance()

    private val networkUtils: NetworkUtils = NetworkUtils.getInstance()
    private val oauthApiService: IOauthApiService = IOauthApiService.getInstance()

    private val client: HttpClient = getOkHttpClient {
        // One value serves as the request, connect and socket timeout.
        val timeout = if (BuildConfig.DEBUG) {
            apiConfig.debugRequestTimeout
        } else {
            apiConfig.requestTimeout
        }
        install(HttpTimeout) {
            requestTimeoutMillis = timeout
            connectTimeoutMillis = timeout
            socketTimeoutMillis = timeout
        }
        HttpResponseValidator {
            // Only 400 and 401 are mapped here. A 400 keeps its response so the caught exception
            // can read the error body; a 401 triggers the token refresh and retry below.
            handleResponseExceptionWithRequest { exception, _ ->
                when ((exception as? ClientRequestException)?.response?.status?.value) {
                    HttpStatusCode.BadRequest.value -> throw ApiServerException(
                        (exception as? ClientRequestException)?.response!!, ""
                    )
                    HttpStatusCode.Unauthorized.value -> throw UnauthorizedException()
                    else -> Unit
                }
            }
        }
    }

    /**
     * Private, so it is caught only within this class. The message text is empty because the
     * detail comes from parsing the response body.
     */
    @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE")
    private class ApiServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) :
        ResponseException(exceptionResponse, exceptionResponseText)

    override suspend fun reserveRegularMaintenanceI03(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceI03Request?
    ): CarApiGeneralResponse {
        /**
         * Widened to Any? so the OutgoingContent check compiles. A null request sends no body.
         */
        val request: Any? = reserveRegularMaintenanceRequest
        val api = CarApi.ReserveRegularMaintenanceI03
        return try {
            // Checked before reading the token, so being offline is reported as
            // NoNetworkException.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            val accessToken =
                ApiSharedPreferenceStore.getInstance().accessToken
            // Fails before any request is sent when no token is stored.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }

            val requestBuilder = HttpRequestBuilder().apply {
                method = api.method
                url(apiConfig.url+ api.route)
                contentType(ContentType.Application.Json)
                header(APP_SECURITY_TOKEN, accessToken)
                if (null != request) {
                    // Prebuilt content is attached as is. Anything else is handed to setBody for
                    // serialization.
                    if (request is OutgoingContent) {
                        body = request
                    } else {
                        setBody(request)
                    }
                }
            }

            Timber.d("client.request: ${apiConfig.url + api.route}")
            val res = client.request(requestBuilder).call.response
            var responseText = res.body<String>()
            // The server may send the JSON object wrapped in an escaped JSON string
            if (responseText.startsWith("\"{\\\"")) {
                // Unwraps a JSON object sent as a quoted string, e.g. "{\"code\":\"0\"}" becomes
                // {"code":"0"}. Every backslash in the text is dropped, not only those before
                // quotes.
                responseText =
                    responseText
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
            }
            try {
                // Gson returns null for empty input, so the elvis below turns an empty body into
                // the same exception as a parse failure.
                Gson().fromJson<CarApiGeneralResponse>(
                    responseText, object : TypeToken<CarApiGeneralResponse>() {}.type
                )
            } catch (e: Exception) {
                // The stack trace is printed only when debug is on. Either way, the caller gets
                // the same CarApiServiceException.
                if (!apiConfig.debug) {
                } else {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
            }
                ?: throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
        } catch (e: UnauthorizedException) {
            // Refresh the access token and send the request once more
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            // There is only one retry. Exceptions thrown inside this catch, including a second 401
            // or a 400, are not handled by the sibling catch clauses and leave the method as they
            // are.
            val refreshAccessToken = oauthApiService.refreshToken()
            // An empty refreshed token fails instead of sending a request with a blank header.
            if (refreshAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }

            val requestBuilder = HttpRequestBuilder().apply {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header(APP_SECURITY_TOKEN, refreshAccessToken)
                if (null != request) {
                    if (request is OutgoingContent) {
                        body = request
                    } else {
                        setBody(request)
                    }
                }
            }
            val res = client.request(requestBuilder).call.response
            var responseText = res.body<String>()
            if (responseText.startsWith("\"{\\\"")) {
                responseText =
                    responseText
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
            }
            try {
                Gson().fromJson<CarApiGeneralResponse>(
                    responseText, object : TypeToken<CarApiGeneralResponse>() {}.type
                )
            } catch (e: Exception) {
                if (!apiConfig.debug) {
                } else {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
            }
                ?: throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
        } catch (e: ApiServerException) {
            // The 400 body is parsed as CarErrorResponse, and its title, message and code become
            // the thrown exception.
            var responseText = e.response.body<String>()
            if (responseText.startsWith("\"{\\\"")) {
                responseText =
                    responseText
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
            }
            val apiResponse = try {
                Gson().fromJson<CarErrorResponse>(
                    responseText, object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (e: Exception) {
                if (!apiConfig.debug) {
                } else {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
            }
                ?: throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
            throw CarApiServiceException(
                apiResponse.errorTitle,
                apiResponse.errorMessage,
                apiResponse.errorCode
            )
        }
    }

}
