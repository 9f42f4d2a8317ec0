package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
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
 * Car API client. Every call goes through makeRequest, which adds the session token and turns
 * failures into CarApiServiceException or NoNetworkException.
 */
internal class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService
): CarApiService, OkHttpConfigInstaller() {

    /**
     * Carries the failed HttpResponse so makeRequest can read its body as a CarErrorResponse.
     */
    class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    private val client = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()
        /**
         * Ktor does not throw on non-2xx statuses itself, so status handling is left to
         * clientResponseValidator.
         */
        expectSuccess = false
        HttpResponseValidator {
            clientResponseValidator()
        }
    }

    private fun getAccessToken(): String {
        return ApiSharedPreferenceStore.getInstance().accessToken ?: ""
    }

    @Throws(CarApiServiceException::class)
    private suspend inline fun <reified R : Any> transform(response: HttpResponse): R {
        val stringResponse = response.body<String>()
        // The server may return the JSON object wrapped as an escaped string
        val convertedResponse = if (stringResponse.startsWith("\"{\\\"")) {
            stringResponse.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
        } else {
            stringResponse
        }

        val result = try {
            // The reified R lets the TypeToken carry the full generic type to Gson, including type
            // arguments such as list element types.
            Gson().fromJson<R>(convertedResponse, object: TypeToken<R>(){}.type)
        } catch (exception: Exception) {
            if (apiConfig.debug) {
                exception.printStackTrace()
            }

            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        // Gson returns null for an empty body, so that case is reported the same way as unparsable
        // JSON.
        return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

    @Throws(
        CarApiServiceException::class,
        NoNetworkException::class
    )
    private suspend inline fun <reified R : Any> makeRequest(
        api: CarApi.Api,
        request: Any? = null
    ): R? {
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // The token goes into the securityToken header as is, with no scheme prefix. A missing
            // or empty token fails before any network call is made.
            val token = ApiSharedPreferenceStore.getInstance().accessToken
            if (token.isNullOrEmpty()) {
                throw RuntimeException(api.route + " accessToken isNullOrEmpty")
            }
            return client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header(AUTHORIZATION_HEADER_NAME, token)
                if (request != null) {
                    setBody(request)
                }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }.transform()
        } catch (exception: UnauthorizedException) {
            // Checked again so that going offline reports NoNetworkException rather than a refresh
            // failure.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newToken = oauthApiService.refreshToken()
            return if (newToken.isEmpty()) {
                throw RuntimeException(api.route + " newAccessToken isEmpty")
            } else {
                client.request {
                    method = api.method
                    url("${apiConfig.url}${api.route}")
                    contentType(ContentType.Application.Json)
                    header(AUTHORIZATION_HEADER_NAME, newToken)
                    if (request != null) {
                        setBody(request)
                    }
                }.transform()
            }
        } catch (exception: ApiServerException) {
            // Applies the same unwrapping as transform, here to the error body.
            val stringResponse = exception.response.body<String>()
            val convertedResponse = if (stringResponse.startsWith("\"{\\\"")) {
                stringResponse.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                stringResponse
            }

            val response: CarErrorResponse = try {
                Gson().fromJson(
                    convertedResponse,
                    object: TypeToken<CarErrorResponse>(){}.type
                )
            } catch (se: Exception) {
                if (apiConfig.debug) {
                    se.printStackTrace()
                }

                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")

            // Passes the error body's title, message and code on to the caller.
            val errorTitle = response.getErrorTitle()
            val errorMessage = response.getErrorMessage()
            val errorCode = response.getErrorCode()
            throw CarApiServiceException(errorTitle, errorMessage, errorCode)
        }
    }

    companion object {
        private const val AUTHORIZATION_HEADER_NAME = "securityToken"
        private const val ONEID = "ONEID"
    }


}
