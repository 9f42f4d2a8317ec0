package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.UpdateEDMCanAskRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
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

actual class DefaultCarApiService actual constructor(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
) : OkHttpConfigInstaller(), CarApiService{

    companion object

    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    /**
     * Sends the request once and retries once with a refreshed token on UnauthorizedException.
     * Server error bodies are turned into CarApiServiceException.
     */
    override suspend fun updateEDMCanAsk(updateEDMCanAskRequest: UpdateEDMCanAskRequest?): CarApiGeneralResponse {
        val api: CarApi.Api = CarApi.UpdateAskEDMCanAsk
        try {
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            val securityToken = ApiSharedPreferenceStore.getInstance().getAccessToken()
            // A missing token throws a plain RuntimeException rather than UnauthorizedException,
            // so no refresh is attempted.
            if (securityToken.isNullOrEmpty()) throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            val response = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", securityToken)
                // A null request sends no body at all.
                updateEDMCanAskRequest?.let { setBody<Any>(it) }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }
            var bodyString = response.body<String>()
            // The server may return the JSON object wrapped in an escaped string.
            bodyString = if (bodyString.startsWith("\"{\\\"")) {
                // Unwraps a JSON object sent as a quoted string. For example "{\"code\":\"0\"}"
                // becomes {"code":"0"}. This strips every backslash in the body, not only the
                // quote escapes.
                bodyString.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                bodyString
            }
            // Gson returns null for an empty body, so null is treated as a malformed response just
            // like a parse failure.
            return (try {
                Gson().fromJson<CarApiGeneralResponse>(bodyString, object : TypeToken<CarApiGeneralResponse>() {}.type)
            } catch (error: Exception) {
                if (apiConfig.debug) error.printStackTrace()
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!"
                )
            }) ?: throw CarApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
        } catch (e: UnauthorizedException) {
            // Retry once with a refreshed access token.
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            // The refreshed token is used only for this retry. Whatever refreshToken throws
            // propagates unchanged.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")
            // Exceptions thrown inside this catch block are not handled by the catch blocks below.
            // A second UnauthorizedException or ApiServerException propagates without another
            // retry or error-body parsing.
            val refreshResponse = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", newAccessToken)
                updateEDMCanAskRequest?.let { setBody<Any>(it) }
            }
            val bodyString = refreshResponse.body<String>()
            val refreshedBody = if (bodyString.startsWith("\"{\\\"")) {
                bodyString.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                bodyString
            }
            return (try {
                Gson().fromJson<CarApiGeneralResponse>(refreshedBody, object : TypeToken<CarApiGeneralResponse>() {}.type)
            } catch (error: Exception) {
                if (apiConfig.debug) error.printStackTrace()
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!"
                )
            }) ?: throw CarApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
        } catch (e: ApiServerException) {
            // The error body goes through the same unwrapping as a successful body before it is
            // parsed as CarErrorResponse.
            var bodyString = e.response.body<String>()
            bodyString = if (bodyString.startsWith("\"{\\\"")) {
                bodyString.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                bodyString
            }
            val errorResponse = (try {
                Gson().fromJson<CarErrorResponse>(bodyString, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (error: Exception) {
                if (apiConfig.debug) error.printStackTrace()
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!"
                )
            }) ?: throw CarApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
            // Always throws here, carrying the server's title, message and code to the caller.
            throw CarApiServiceException(
                errorResponse.errorTitle,
                errorResponse.errorMessage,
                errorResponse.errorCode
            )
        }
    }
}
