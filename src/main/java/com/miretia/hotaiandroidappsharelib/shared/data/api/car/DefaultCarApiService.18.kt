package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.Q06Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.Q06Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import timber.log.Timber

/**
 * CAR system rest api service default impl
 */
internal class DefaultCarApiService(private val apiConfig: CarApiConfig, private val networkUtils: NetworkUtils, private val oauthApiService: IOauthApiService, private val client: HttpClient) :
    OkHttpConfigInstaller(), CarApiService {

    companion object

    private class ApiServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) : ResponseException(exceptionResponse, exceptionResponseText)

    /**
     * Sends Q06 with the stored access token. On UnauthorizedException the token is refreshed and
     * the call is retried exactly once; failures on the retry propagate unchanged, so there is no
     * loop.
     */
    override suspend fun q06(q06Request: Q06Request?): Q06Response {
        val request = q06Request
        val api: CarApi.Api = CarApi.Q06

        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val securityToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A RuntimeException is not caught by either handler below, so a missing token fails
            // at once and never triggers a refresh.
            if (securityToken.isNullOrEmpty()) throw RuntimeException("${api.route} accessToken isNullOrEmpty")

            val response = client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", securityToken)
                // A null request sends no body at all rather than a JSON null.
                if (request != null) {
                    setBody<Any>(request)
                }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }

            // The server may return the JSON wrapped as an escaped string
            var responseBody = response.body<String>()
            // Unwraps a body sent as an escaped JSON string, e.g. "{\"a\":1}" becomes {"a":1}.
            // Every backslash in the body is removed, not only those around quotes.
            if (responseBody.startsWith("\"{\\\"")) {
                responseBody = responseBody.replace("\"{", "{")
                responseBody = responseBody.replace("}\"", "}")
                responseBody = responseBody.replace("\\", "")
            }

            // Parse failures and a null result both surface as the same generic
            // CarApiServiceException. The stack trace is printed only when apiConfig.debug is set.
            val result: Q06Response? = try {
                Gson().fromJson<Q06Response>(responseBody, object : TypeToken<Q06Response>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: UnauthorizedException) {
            // Refresh the token and retry below
        } catch (e: ApiServerException) {
            // Error bodies may be wrapped the same way, so they get the same unwrapping before
            // being parsed as CarErrorResponse.
            var errorBody = e.response.body<String>()
            if (errorBody.startsWith("\"{\\\"")) {
                errorBody = errorBody.replace("\"{", "{")
                errorBody = errorBody.replace("}\"", "}")
                errorBody = errorBody.replace("\\", "")
            }

            val errorResponse: CarErrorResponse? = try {
                Gson().fromJson<CarErrorResponse>(errorBody, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            if (errorResponse == null) {
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }

            val title = errorResponse.getErrorTitle()
            val message = errorResponse.getErrorMessage()
            val code = errorResponse.getErrorCode()

            // Server-supplied title, message and code replace the generic exception so callers can
            // show the server's error.
            throw CarApiServiceException(title, message, code)
        }

        /**
         * Checked again because the first attempt may have taken long enough for the connection to
         * drop before the refresh call.
         */
        if (!networkUtils.hasNetworkConnection) {
            throw NoNetworkException()
        }
        /**
         * Reached only after the catch for UnauthorizedException above, because every other path
         * in the try returns or throws.
         */
        val securityToken = oauthApiService.refreshToken()
        if (securityToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")

        val response = client.request {
            method = api.method
            url(apiConfig.url + api.route)
            contentType(ContentType.Application.Json)
            header("securityToken", securityToken)
            if (request != null) {
                setBody<Any>(request)
            }
        }

        var responseBody = response.body<String>()
        if (responseBody.startsWith("\"{\\\"")) {
            responseBody = responseBody.replace("\"{", "{")
            responseBody = responseBody.replace("}\"", "}")
            responseBody = responseBody.replace("\\", "")
        }

        val result: Q06Response? = try {
            Gson().fromJson<Q06Response>(responseBody, object : TypeToken<Q06Response>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }
}
