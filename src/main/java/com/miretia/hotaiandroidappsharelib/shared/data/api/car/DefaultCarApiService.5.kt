package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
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

class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient
) : OkHttpConfigInstaller(), CarApiService {

    /**
     * Private, so only code inside this class can construct it; the body text is cached with the
     * response.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(response = exceptionResponse, cachedResponseText = exceptionResponseText)

    override suspend fun reserveRegularMaintenance(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceRequest?
    ): CarApiGeneralResponse {
        /**
         * Both the first attempt and the retry take their route and HTTP method from this one
         * value.
         */
        val api: CarApi.Api = CarApi.ReserveRegularMaintenance
        try {
            run {
                run {
                    // Connectivity is checked before the token, so an offline device gets
                    // NoNetworkException even with no token stored.
                    if (!networkUtils.hasNetworkConnection) throw NoNetworkException()

                    // The token is read from preferences on each call; null or empty fails before
                    // any request is sent.
                    val accessToken = ApiSharedPreferenceStore.instance.accessToken
                    if (accessToken.isNullOrEmpty()) {
                        throw RuntimeException("${api.route} accessToken isNullOrEmpty")
                    }

                    val response: HttpResponse = client.request {
                        method = api.method
                        url(apiConfig.url + api.route)
                        contentType(ContentType.Application.Json)
                        header(key = "securityToken", value = accessToken)
                        // A null request sends no body at all rather than a JSON null.
                        run { reserveRegularMaintenanceRequest?.let { setBody<Any>(body = it) } }
                        Timber.d("client.request: ${apiConfig.url}${api.route}")
                    }

                    var respString: String = response.body()

                    // The server may return the JSON object as an escaped string
                    if (respString.startsWith("\"{\\\"")) {
                        // Every backslash is dropped, not only those before quotes. For example,
                        // "{\"a\":\"b\"}" becomes {"a":"b"}.
                        respString = respString
                            .replace("\"{", "{")
                            .replace("}\"", "}")
                            .replace("\\", "")
                    }

                    val result: CarApiGeneralResponse? =
                        try {
                            // Any parse failure is reduced to one generic exception; the cause is
                            // printed only when debug is on.
                            Gson().fromJson<CarApiGeneralResponse>(respString, object : TypeToken<CarApiGeneralResponse>() {}.type)
                        } catch (e: Exception) {
                            run { if (apiConfig.debug) e.printStackTrace() }
                            throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                        }

                    // Gson returns null rather than throwing for an empty body, so this check
                    // covers an empty string.
                    if (result == null) {
                        throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                    }
                    return result
                }
            }
        } catch (e0: UnauthorizedException) {
            run {
                // Connectivity is checked again because the refresh call itself needs the network.
                if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
                val newAccessToken: String = oauthApiService.refreshToken()
                // An empty refreshed token stops the retry instead of sending an empty
                // securityToken header.
                if (newAccessToken.isEmpty()) {
                    throw RuntimeException("${api.route} newAccessToken isEmpty")
                }

                val response: HttpResponse = client.request {
                    method = api.method
                    url(apiConfig.url + api.route)
                    contentType(ContentType.Application.Json)
                    header(key = "securityToken", value = newAccessToken)
                    run { reserveRegularMaintenanceRequest?.let { setBody<Any>(body = it) } }
                }

                var respString: String = response.body()
                if (respString.startsWith("\"{\\\"")) {
                    respString = respString
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
                }

                val result: CarApiGeneralResponse? =
                    try {
                        Gson().fromJson<CarApiGeneralResponse>(respString, object : TypeToken<CarApiGeneralResponse>() {}.type)
                    } catch (e0: Exception) {
                        run { if (apiConfig.debug) e0.printStackTrace() }
                        throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                    }

                if (result == null) {
                    throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                }
                return result
            }
        } catch (e1: ApiServerException) {
            var respString: String = e1.response.body()
            if (respString.startsWith("\"{\\\"")) {
                respString = respString
                    .replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            }

            val result: CarErrorResponse? =
                try {
                    Gson().fromJson<CarErrorResponse>(respString, object : TypeToken<CarErrorResponse>() {}.type)
                } catch (e: Exception) {
                    run { if (apiConfig.debug) e.printStackTrace() }
                    throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                }

            if (result == null) {
                throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
            }

            // The server's own code, title and message are passed through in the thrown exception.
            val errorCode: String = result.errorCode
            val errorTitle: String = result.errorTitle
            val errorMessage: String = result.errorMessage

            throw CarApiServiceException(errorTitle = errorTitle, errorMessage = errorMessage, errorCode = errorCode)
        }
    }

    companion object
}
