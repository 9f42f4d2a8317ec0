package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.ModifyCarOwnerRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.ModifyCarOwnerResponse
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
import io.ktor.client.statement.HttpResponse
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.content.OutgoingContent

/**
 * Car authorization service. modifyCarOwner sends the request with the stored access token,
 * refreshes the token when it is rejected, and turns the response into a result or a service error.
 */
class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient
) : OkHttpConfigInstaller(), CarAuthorizeService {

    /**
     * Private ResponseException subtype that carries the HTTP response, so the error branch below
     * can read the server's error body.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object

    override suspend fun modifyCarOwner(modifyCarOwnerRequest: ModifyCarOwnerRequest?) : ModifyCarOwnerResponse {
        val path = "car/OwnerAuth/v1.0/modifyCarOwner"
        var requestMethod: HttpMethod = HttpMethod.Post
        val requestUrl = apiConfig.url + path
        var requestBody: Any? = modifyCarOwnerRequest
        try {
            // The network is checked before the token, so an offline device reports
            // NoNetworkException, not a missing token.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                // This RuntimeException is not caught by either handler below and reaches the
                // caller as is.
                throw RuntimeException("$path accessToken isNullOrEmpty")
            }

            val response = client.request(requestUrl) {
                method = requestMethod
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $accessToken")
                header("APP_ID", "TAPP")

                // A null request sends no body at all rather than a JSON null.
                requestBody?.let {
                    setBody(it)
                }
            }

            // The body is read as raw text first, so the debug message can include it when Gson
            // parsing fails.
            val responseJson = response.body<String>()
            val modifyCarOwnerResponse = try {
                Gson().fromJson<ModifyCarOwnerResponse>(
                    responseJson,
                    object : TypeToken<ModifyCarOwnerResponse>() {}.type
                )
            } catch (e: Exception) {
                // Only debug builds put the parse error, raw response text and response class into
                // the message; otherwise the message stays generic.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + responseJson + "=" + response::class.java
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            return modifyCarOwnerResponse
        } catch (e: UnauthorizedException) {
            // The access token was rejected: refresh it and send the request once more
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // The refreshed token is sent in the Authorization header and passed to checkBodyToken
            // for the retried body.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                // An empty refreshed token ends the call here without retrying.
                throw RuntimeException("$path newAccessToken isEmpty")
            }

            val response = client.request(requestUrl) {
                method = requestMethod
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $newAccessToken")
                header("APP_ID", "TAPP")

                requestBody?.let {
                    val body = checkBodyToken(requestBody, newAccessToken)
                    // A null result from checkBodyToken sends EmptyContent, so the retry goes out
                    // with no body.
                    when {
                        body == null -> setBody(EmptyContent)
                        body is OutgoingContent -> setBody(body)
                        else -> setBody(body)
                    }
                }
            }

            val responseJson = response.body<String>()
            val modifyCarOwnerResponse = try {
                Gson().fromJson<ModifyCarOwnerResponse>(
                    responseJson,
                    object : TypeToken<ModifyCarOwnerResponse>() {}.type
                )
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + responseJson + "=" + response::class.java
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            return modifyCarOwnerResponse
        } catch (e: ApiServerException) {
            // The server answered with an error body: report its title and message
            val response = e.response
            // The error body is parsed as CarErrorResponse, and its title and message become the
            // thrown service error.
            val responseJson = response.body<String>()
            val errorResponse = try {
                Gson().fromJson<CarErrorResponse>(
                    responseJson,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (e: Exception) {
                // A body that does not parse as CarErrorResponse falls back to the same generic
                // server exception used for success bodies.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!" + e.message + "=" + responseJson + "=" + response::class.java
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            throw CarAuthorizeApiServiceException(errorResponse.getErrorTitle(), errorResponse.getErrorMessage())
        }
    }

}
