package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarHistoryRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarHistoryResponse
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
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import timber.log.Timber

class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
) :
    CarApiService,
    OkHttpConfigInstaller() {
    companion object

    @Suppress("PropertyName")
    private val client = HttpClient(okHttp) {
        // Makes every non-2xx response throw, so the validator below runs. Without it, error
        // bodies would be parsed as success data.
        expectSuccess = true
        HttpResponseValidator {
            // Only 4xx responses (ClientRequestException) are remapped. 5xx and transport errors
            // pass through unchanged.
            handleResponseExceptionWithRequest { cause, _ ->
                val clientException = cause as? ClientRequestException
                    ?: return@handleResponseExceptionWithRequest
                val exceptionResponse = clientException.response
                val exceptionResponseText = exceptionResponse.bodyAsText()

                when (exceptionResponse.status) {
                    HttpStatusCode.Unauthorized -> {
                        // makeRequest catches this to refresh the token and retry once.
                        throw UnauthorizedException()
                    }
                    else -> {
                        throw ApiServerException(
                            exceptionResponse,
                            exceptionResponseText
                        )
                    }
                }
            }
        }
    }

    override suspend fun getCarHistory(getCarHistoryRequest: GetCarHistoryRequest?): GetCarHistoryResponse =
        getCarHistoryRequest.makeRequest(CarApi.GetCarHistory)

    private suspend inline fun <reified T : Any, reified R : Any> T?.makeRequest(api: CarApi.Api): R {
        try {
            if (networkUtils.hasNetworkConnection.not()) {
                throw NoNetworkException()
            }

            val accessToken = ApiSharedPreferenceStore.instance.accessToken
            // Both null and empty tokens fail here, before any request is sent.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }

            Timber.d(
                    "client.request: ${apiConfig.url + api.route}"
            )

            return this.request(api, accessToken).extractData()
        } catch (e: UnauthorizedException) {
            // The refresh call needs the network, so connectivity is checked again before it.
            if (networkUtils.hasNetworkConnection.not()) {
                throw NoNetworkException()
            }
            // The refresh and retry happen only once. A second 401 is thrown from this catch block
            // as UnauthorizedException and reaches the caller.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            return this.request(api, newAccessToken).extractData()
        } catch (e: ApiServerException) {
            // A 4xx error body is parsed into CarErrorResponse. If it doesn't parse, extractData
            // throws the generic "UNEXPECTED SERVER RESPONSE!" exception instead.
            e.response.body<String>()
                .extractData<CarErrorResponse>()
                .let {
                    throw CarApiServiceException(
                        it.errorTitle,
                        it.errorMessage,
                        it.errorCode
                    )
                }
        }
    }

    @Suppress("SpellCheckingInspection")
    private suspend inline fun Any?.request(
        api: CarApi.Api,
        accessToken: String
    ): String {
        val requestBody = this

        return client.request {
            method = api.method
            url(apiConfig.url + api.route)

            contentType(ContentType.Application.Json)
            // The token goes in the securityToken header, not Authorization.
            header("securityToken", accessToken)

            // A null receiver sends the request with no body.
            requestBody?.let {
                setBody(it)
            }
        }.body<String>()
    }

    private inline fun <reified T : Any> String.extractData(): T {
        // The server may return the JSON object wrapped in an escaped string.
        val target = if (this.startsWith("\"{\\\"")) {
            // Example: "{\"id\":1}" becomes {"id":1}. Every backslash is removed, including ones
            // inside string values.
            this.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
        } else {
            this
        }

        val extractedData: T? = try {
            Gson().fromJson(target, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        // Gson returns null for empty input, so null gets the same exception as a parse failure.
        return extractedData
            ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }


    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String,
    ) : ResponseException(exceptionResponse, exceptionResponseText)
}
