package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetExtendedMaintainMemoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetExtendedMaintainMemoResponse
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
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType

import timber.log.Timber

class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient
) : OkHttpConfigInstaller(), CarApiService {

    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(
        exceptionResponse,
        exceptionResponseText
    )

    companion object

    override suspend fun getExtendedMaintainMemo(getExtendedMaintainMemoRequest: GetExtendedMaintainMemoRequest?): GetExtendedMaintainMemoResponse {
        val api: CarApi.Api = CarApi.GetExtendedMaintainMemo
        var request: GetExtendedMaintainMemoRequest? = getExtendedMaintainMemoRequest
        val text: String = try {
            if (!networkUtils.hasNetworkConnection)
                throw NoNetworkException()
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing stored token fails at once without attempting a refresh.
            if (accessToken.isNullOrEmpty())
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            Timber.d("client.request: ${apiConfig.url}${api.route}")
            execute(api, request, accessToken).call.body()
        } catch (e: UnauthorizedException) {
            if (!networkUtils.hasNetworkConnection)
                throw NoNetworkException()
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty())
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            // Only one retry with the refreshed token is made. Any exception from this retry,
            // including another UnauthorizedException or an ApiServerException, propagates
            // unchanged.
            execute(api, request, newAccessToken).call.body()
        } catch (e: ApiServerException) {
            // The server may send the JSON wrapped in an escaped string; unwrap it before parsing.
            var text = e.response.call.body<String>()
            if (text.startsWith("\"{\\\"")) {
                text = text.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            }
            var response: CarErrorResponse? = null
            try {
                response = Gson().fromJson<CarErrorResponse?>(
                    text,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (e: Exception) {
                // The parse error is replaced by a generic exception, and its stack trace is
                // printed only in debug builds.
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            // Gson returns null for empty input or the literal null, so this is reported like a
            // parse failure.
            if (response == null) {
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            throw CarApiServiceException(
                response.errorTitle,
                response.errorMessage,
                response.errorCode
            )
        }

        var responseText = text
        // The same unwrapping is applied to a successful body, e.g. "{\"a\":1}" becomes {"a":1}.
        // Text not starting with a quote, brace and escaped quote is parsed as it is.
        if (responseText.startsWith("\"{\\\"")) {
            responseText = responseText.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
        }
        var response: GetExtendedMaintainMemoResponse? = null
        try {
            response = Gson().fromJson<GetExtendedMaintainMemoResponse?>(
                responseText,
                object : TypeToken<GetExtendedMaintainMemoResponse>() {}.type
            )
        } catch (e: Exception) {
            // The parse error is replaced by a generic exception, and its stack trace is printed
            // only in debug builds.
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        // Gson returns null for empty input or the literal null, so this is reported like a parse
        // failure.
        if (response == null) {
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        return response
    }

    private suspend fun execute(
        api: CarApi.Api,
        body: Any?,
        accessToken: String
    ): HttpResponse {
        val statement = HttpStatement(
            builder = HttpRequestBuilder().apply {
                method = api.method
                url(urlString = "${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                // The token travels in the securityToken header, not in Authorization.
                header("securityToken", accessToken)
                if (body != null) {
                    when(body) {
                        is OutgoingContent -> {
                            setBody(body)
                            // An OutgoingContent body is already encoded, so no body type is kept
                            // for the client's serializers to act on.
                            bodyType = null
                        }
                        else -> setBody(body)
                    }
                }
            },
            client = client
        )
        // The no-argument execute reads the whole response, so the caller can still read the body
        // after it returns.
        return statement.execute()
    }
}
