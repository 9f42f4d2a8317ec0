package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.SetNewRegisteredCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.SetNewRegisteredCarResponse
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
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent

class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient,
) : OkHttpConfigInstaller(), CarAuthorizeService {

    companion object

    //region server error
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) :
        ResponseException(exceptionResponse, exceptionResponseText)
    //endregion

    /**
     * Sends the request with the stored access token; when it is rejected, refreshes the token
     * and sends it again. Server errors become a [CarAuthorizeApiServiceException].
     */
    override suspend fun setNewRegisteredCar(setNewRegisteredCarRequest: SetNewRegisteredCarRequest?): SetNewRegisteredCarResponse {
        val url: String = "car/OwnerAuth/v1.0/setNewRegisterdCar"
        val method = HttpMethod.Post
        /**
         * A second UnauthorizedException from the refreshed retry is not caught by the sibling
         * catch clauses, so the request is retried at most once per call.
         */
        return try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing token fails before any request is sent. This RuntimeException is not an
            // UnauthorizedException, so no refresh is attempted.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException(url + " accessToken isNullOrEmpty")
            }

            val response = client.request {
                this.method = method
                url(apiConfig.url + url)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $accessToken")
                header("APP_ID", "YOUR_APP_ID")
                // A null request sends no body at all, on both the first attempt and the retry.
                setNewRegisteredCarRequest?.let {
                    setBody<Any>(it)
                }
            }

            // The body is read as text first so the raw response can be included in the debug
            // error message when parsing fails.
            val text = response.body<String>()
            try {
                val g = Gson()
                val result = g.fromJson(
                    text,
                    SetNewRegisteredCarResponse::class.java
                )
                result
            } catch (e: Exception) {
                // Only debug builds put the parser message, the raw body and the response class
                // into the error. Other builds get the fixed text alone.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + text + "=" + response.javaClass.toString()
                    )

                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
        } catch (e: UnauthorizedException) {
            // The connection is checked again because the refresh and the retry are new network
            // calls.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken: String = oauthApiService.refreshToken()
            // An empty refreshed token ends the call here rather than sending a bearer header with
            // no token.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException(url + " newAccessToken isEmpty")
            }
            val response = client.request {
                this.method = method
                url(apiConfig.url + url)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $newAccessToken")
                header("APP_ID", "YOUR_APP_ID")
                setNewRegisteredCarRequest?.let {
                    // The retry body comes from checkBodyToken with the new token. When it returns
                    // null, the retry is sent with an empty body instead of the original request.
                    val newRequest = checkBodyToken(it, newAccessToken)
                    if (newRequest == null) {
                        setBody(
                            EmptyContent as OutgoingContent.NoContent?
                        )
                    } else {
                        setBody(
                            newRequest
                        )
                    }
                }

            }

            val text = response.body<String>()
            try {
                val g = Gson()
                val result = g.fromJson(
                    text,
                    SetNewRegisteredCarResponse::class.java
                )
                result
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + text + "=" + response.javaClass.toString()
                    )

                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
        } catch (e: ApiServerException) {
            // An error response is parsed as CarErrorResponse, and its title and message become
            // the thrown exception. A body that cannot be parsed gets the same generic handling as
            // a bad success response.
            val errorHttpResponse = e.response
            val text = errorHttpResponse.body<String>()
            val errorResponse = try {
                val g = Gson()
                g.fromJson(text, CarErrorResponse::class.java)
            } catch (parseException: Exception) {
                if (apiConfig.debug) {
                    parseException.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + parseException.message + "=" + text + "=" + errorHttpResponse.javaClass.toString()
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            throw CarAuthorizeApiServiceException(
                errorResponse.getErrorTitle(),
                errorResponse.getErrorMessage()
            )
        }
    }
}
