package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.QueryLevelRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.QueryLevelResponse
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
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import timber.log.Timber

internal class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient,
) : CarApiService,
    OkHttpConfigInstaller() {

    override suspend fun queryLevel(
        queryLevelRequest: QueryLevelRequest?,
    ): QueryLevelResponse {
        return doRequestQueryLevel(apiConfig, queryLevelRequest)
    }

    // Sends the request with the stored access token; when the server refuses the token,
    // refreshes it once and repeats the request.
    @Throws(NoNetworkException::class)
    private suspend inline fun <reified PayloadType : Any?, reified ReturnType> doRequestQueryLevel(
        apiConfig: CarApiConfig,
        request: PayloadType,
    ): ReturnType {
        val action = CarApi.QueryLevel
        try {
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing token fails before any request is sent, and no refresh is attempted,
            // because this RuntimeException is not caught below.
            if (accessToken.isNullOrEmpty()) throw RuntimeException("${action.route} accessToken isNullOrEmpty")
            Timber.d("client.request: ${apiConfig.url}${action.route}")
            // The body is read as a String and parsed with Gson, so the escaped-string unwrapping
            // can run first.
            return request(apiConfig, action, request, accessToken)
                .body<String>().transform()
        } catch (e: UnauthorizedException) {
            // Refreshing needs the network, so connectivity is checked again before calling the
            // OAuth service.
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) throw RuntimeException("${action.route} newAccessToken isEmpty")
            return request(apiConfig, action, request, newAccessToken)
                .body<String>().transform()
        } catch (e: ApiServerException) {
            // The error body goes through the same transform, so an unreadable error body becomes
            // the generic server exception.
            val carErrorResponse = e.response.body<String>().transform<CarErrorResponse>()
            throw CarApiServiceException(
                carErrorResponse.errorTitle,
                carErrorResponse.errorMessage,
                carErrorResponse.errorCode
            )
        }
    }

    @Throws(NoNetworkException::class)
    private suspend inline fun <reified PayloadType : Any?> request(
        apiConfig: CarApiConfig,
        action: CarApi.Api,
        request: PayloadType,
        accessToken: String
    ): HttpResponse {
        return client.request {
            this.method = action.method
            url("${apiConfig.url}${action.route}")

            withContentType()

            // The token goes in the "securityToken" header, not in Authorization.
            header("securityToken", accessToken)

            // A null payload sends no body. OutgoingContent is passed through unchanged.
            request?.let {
                if (it is OutgoingContent) {
                    setBody(it)
                } else {
                    setBody<Any>(it)
                }
            }
        }
    }

    /**
     * This is inline and reified so that the TypeToken captures the real target type rather than
     * an erased one.
     */
    private inline fun <reified ResultType : Any?> String.transform(): ResultType {
        var responBodyString: String = this

        // The server may send the JSON object as an escaped string; unwrap it.
        if (responBodyString.startsWith("\"{\\\"")) {
            // Every backslash is removed, so "\"{\\\"a\\\":1}\"" becomes {"a":1}, and any
            // backslash inside a value is dropped as well.
            responBodyString =
                responBodyString.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
        }

        // A parse failure and a null result (for example an empty body) both end in the same
        // generic CarApiServiceException.
        return try {
            Gson().fromJson<ResultType>(responBodyString, object : TypeToken<ResultType>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) e.printStackTrace()
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object {

        private inline fun HttpRequestBuilder.withContentType() {
            contentType(ContentType.Application.Json)
        }
    }
}
