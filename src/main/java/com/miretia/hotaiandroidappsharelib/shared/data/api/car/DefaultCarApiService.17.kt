package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Response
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
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import java.lang.reflect.Type
import timber.log.Timber

class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient
): OkHttpConfigInstaller(), CarApiService {

    companion object

    /**
     * Carries the raw HttpResponse so the catch below can read the server's error body.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    override suspend fun reserveBPEval(request: CRAPP023_I01Request?): BaseCarApiGeneralResponse<CRAPP023_I01Response> {
        val api = CarApi.ReserveBPEval

        suspend fun send(accessToken: String): HttpResponse {
            return client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", accessToken)
                // With a null request the call is sent with no body.
                if (request != null) {
                    setBody<Any>(request)
                }
            }
        }

        fun<T> parse(text: String, type: Type): T {
            // The server may wrap the JSON body in an escaped string; unwrap it before parsing.
            val parseText = if (text.startsWith("\"{\\\"")) {
                text.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\","")
            } else {
                text
            }
            // Gson yields null for empty input, so a parse failure and a null result both end in
            // the same CarApiServiceException.
            return try {
                Gson().fromJson<T>(parseText, type)
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        /**
         * Returns Nothing, so the catch branch that calls it needs no return value.
         */
        suspend fun handleApiServerException(response: HttpResponse): Nothing {
            val obj = parse<CarErrorResponse>(response.body(), (
                object : TypeToken<CarErrorResponse>(){}.type
            ))
            throw CarApiServiceException(obj.getErrorTitle(), obj.getErrorMessage(), obj.getErrorCode())
        }

        try {
            // Fails fast when offline, before the stored token is read or a request is built.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            Timber.d("client.request: ${apiConfig.url}${api.route}")
            return parse(send(accessToken).body(), (
                object : TypeToken<BaseCarApiGeneralResponse<CRAPP023_I01Response>>(){}.type
            ))
        } catch (ex: UnauthorizedException) {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            return parse(send(newAccessToken).body(), (
                object : TypeToken<BaseCarApiGeneralResponse<CRAPP023_I01Response>>(){}.type
            ))
        } catch (ex: ApiServerException) {
            handleApiServerException(ex.response)
        }
    }
}
