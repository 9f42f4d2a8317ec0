package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import timber.log.Timber

internal class DefaultCarApiService(
        private val apiConfig: CarApiConfig,
        private val networkUtils: NetworkUtils,
        private val oauthApiService: IOauthApiService,
) : OkHttpConfigInstaller(), CarApiService {

    companion object

    private class ApiServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) : ResponseException(exceptionResponse, exceptionResponseText)

    private val client: HttpClient = HttpClient(OkHttp) {
        exceptionOnFailure()
        config()
    }

    // Sends the getReserveDetail request with the stored access token, refreshes the token
    // when it is rejected, and turns the response body into a reserve detail or an error.
    override suspend fun getReserveDetail(getReserveDetailRequest: GetReserveDetailRequest?): GetReserveDetailResponse {
        val api = CarApi.GetReserveDetail
        suspend fun send(securityToken: String) = client.request {
            method = api.method
            url("${apiConfig.url}${api.route}")
            contentType(ContentType.Application.Json)
            header("securityToken", securityToken)
            // When the request is null, no body is sent at all.
            getReserveDetailRequest?.let { setBody<Any>(getReserveDetailRequest) }
        }
        // Unwraps a JSON object that the server sent as an escaped JSON string.
        fun clean(text: String) = if (text.startsWith("\"{\\\"")) {
            text.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
        } else {
            text
        }

        val response = try {
            if (networkUtils.hasNetworkConnection) {
                ApiSharedPreferenceStore.instance.accessToken.let { token ->
                    if (token.isNullOrEmpty()) {
                        // A missing stored token fails at once, without a request or a token
                        // refresh.
                        throw RuntimeException("${api.route} accessToken isNullOrEmpty")
                    } else {
                        Timber.d("client.request: ${apiConfig.url}${api.route}")
                        // The body is read as a String, not parsed directly, so clean() can run on
                        // it before Gson sees it.
                        send(token).call.body<String>()
                    }
                }
            } else {
                throw NoNetworkException()
            }
        } catch (e: ApiServerException) {
            // The error body is parsed into the title, message and code of the thrown exception.
            val errorText = e.response.body<String>()
            (try {
                Gson().fromJson<CarErrorResponse>(clean(errorText), object : TypeToken<CarErrorResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
                    ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")).let { errorResponse ->
                throw CarApiServiceException(
                        errorResponse.errorTitle,
                        errorResponse.errorMessage,
                        errorResponse.errorCode
                )
            }
        } catch (e: UnauthorizedException) {
            // The token is refreshed and the request sent again only once. Any exception from that
            // second send leaves this method, because the sibling catch for ApiServerException
            // does not cover it.
            if (networkUtils.hasNetworkConnection) {
                val newAccessToken = oauthApiService.refreshToken()
                if (newAccessToken.isNotEmpty()) {
                    send(newAccessToken).call.body<String>()
                } else {
                    throw RuntimeException("${api.route} newAccessToken isEmpty")
                }
            } else {
                throw NoNetworkException()
            }
        }

        return try {
            Gson().fromJson<GetReserveDetailResponse>(clean(response), object : TypeToken<GetReserveDetailResponse>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
                ?: throw  CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

}
