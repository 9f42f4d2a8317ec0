package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CheckEngineIsVerifiedRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CheckEngineIsVerifiedResult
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

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import timber.log.Timber

/**
 * Implementation of [CarApiService] that talks to the car API over HTTP.
 */
class DefaultCarApiService(comp: KoinComponent) : OkHttpConfigInstaller(comp), CarApiService {

    /**
     * Keeps the failed response so its error body can be read and parsed after the try block.
     */
    private class ApiServerException(response: HttpResponse, cachedResponseText: String) : ResponseException(response, cachedResponseText)

    private val apiConfig: CarApiConfig = comp.get()
    private val networkUtils: NetworkUtils = comp.get()
    private val oauthApiService: IOauthApiService = comp.get()

    private val client: HttpClient = httpClient()

    override suspend fun checkEngineIsVerified(request: CheckEngineIsVerifiedRequest?): BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult> {

        fun makeRequestResult(text: String?): BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult> {
            return text?.let {
                // A body that arrives as a JSON string wrapping an object is unwrapped before
                // parsing. For example, "{\"code\":\"0\"}" becomes {"code":"0"}. Every backslash
                // is removed, not just the escaped quotes.
                val transformedText = if (it.startsWith("\"{\\\"")) {
                    it.replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
                } else {
                    it
                }
                try {
                    Gson().fromJson<BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult>>(
                        transformedText,
                        object : TypeToken<BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult>>() {}.type
                    )
                } catch (e: Exception) {
                    // Any parse failure is turned into the generic CarApiServiceException. The
                    // stack trace is printed only in debug builds.
                    if (apiConfig.debug) e.printStackTrace()
                    throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        val api = CarApi.CheckEngineNoIsVerified

        //一般 access
        var text: String? = null
        /**
         * A server error is held here and handled after the try, so it is rethrown as
         * CarApiServiceException.
         */
        var serverException: ApiServerException? = null

        try {
            // With no connection, NoNetworkException leaves this function without any request
            // being made.
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()

            val accessToken: String? = ApiSharedPreferenceStore.getInstance().run { accessToken }
            // A missing stored token fails here without trying a refresh.
            if (accessToken.isNullOrEmpty()) throw RuntimeException("${api.route} accessToken isNullOrEmpty")

            val response: HttpResponse = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", accessToken)
                // When request is null, no body is sent.
                request?.let { setBody<Any>(it) }
                Timber.d("client.request: " + apiConfig.url + api.route)
            }

            text = response.body<String>()
        } catch (_: UnauthorizedException) {

            //重新refresh取得 AccessToken
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            // After UnauthorizedException the token is refreshed and the call is retried once.
            // Errors thrown by this retry are not caught by the sibling catch below, so they
            // propagate unchanged.
            val newAccessToken: String = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")

            val response: HttpResponse = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", newAccessToken)
                request?.let { setBody<Any>(it) }
            }
            text = response.body<String>()

        } catch (e: ApiServerException) {
            serverException = e
        }


        serverException?.let { e ->
            val errorText = e.response.body<String>()
            val transformedErrorText = if (errorText.startsWith("\"{\\\"")) {
                errorText.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                errorText
            }
            // Gson returns null for empty input, which ends in the generic exception below.
            val errorResponse: CarErrorResponse? = try {
                Gson().fromJson(transformedErrorText, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            errorResponse?.let {
                throw CarApiServiceException(it.errorTitle, it.errorMessage, it.errorCode)
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        /**
         * A null text, or one that can't be parsed, throws CarApiServiceException instead of
         * returning.
         */
        return makeRequestResult(text)
    }

    companion object

}
