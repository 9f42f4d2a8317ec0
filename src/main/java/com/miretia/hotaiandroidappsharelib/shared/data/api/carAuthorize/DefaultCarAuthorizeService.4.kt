package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetVerifiedListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetVerifiedListResponse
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
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

private const val HEADER_OCP_APIM = "Ocp-Apim-Subscription-Key"

private const val HEADER_AUTHORIZATION = "Authorization"

private const val APP_ID = "APP_ID"

private const val TAPP = "TAPP"

class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient
) : OkHttpConfigInstaller(),
    CarAuthorizeService {

    /**
     * Carries the failed HttpResponse so the handler below can read the server's error body.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object

    override suspend fun getVerifiedList(getVerifiedListRequest: GetVerifiedListRequest?): GetVerifiedListResponse {
        val path = "car/OwnerAuth/v1.0/getVerifiedList"
        try {
            val response =
                HttpStatement(HttpRequestBuilder().apply {
                    method = HttpMethod.Post
                    // The path has no leading slash, so apiConfig.url must end with "/": a base of
                    // ".../api/" gives ".../api/car/OwnerAuth/v1.0/getVerifiedList".
                    url(apiConfig.url + path)
                    contentType(ContentType.Application.Json)
                    header(HEADER_OCP_APIM, apiConfig.ocpApimSubscriptionKey)
                    if (networkUtils.hasNetworkConnection) {
                        val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
                        if (!accessToken.isNullOrEmpty()) {
                            header(HEADER_AUTHORIZATION, "Bearer $accessToken")
                        } else {
                            // This RuntimeException is not an UnauthorizedException, so a missing
                            // stored token ends the call without a refresh attempt.
                            throw RuntimeException("$path accessToken isNullOrEmpty")
                        }
                    } else {
                        throw NoNetworkException()
                    }
                    header(APP_ID, TAPP)
                    // A null request sends the POST with no body.
                    getVerifiedListRequest?.also {
                        setBody<Any>(it)
                    }
                }, client).execute()
            // The body is read as text and parsed separately so the raw text can go into the debug
            // message when parsing fails.
            val resposneBodyJson = response.body<String>()
            return try {
                Gson().fromJson<GetVerifiedListResponse>(
                    resposneBodyJson,
                    object : TypeToken<GetVerifiedListResponse>() {}.type
                )
            } catch (e: Exception) {
                // Debug builds put the parse error, raw body and response class into the message;
                // other builds give only the fixed text.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${e.message}=$resposneBodyJson=${response::class.java}"
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
        } catch (e: UnauthorizedException) {
            // Refresh the token once and repeat the request with the new one
            if (networkUtils.hasNetworkConnection) {
                // The retry runs inside this catch block, so an UnauthorizedException or
                // ApiServerException from it is not handled by the clauses here and reaches the
                // caller as is.
                val newAccessToken = oauthApiService.refreshToken()
                // An empty refreshed token fails the call rather than retrying without
                // authorization.
                if (newAccessToken.isNotEmpty()) {
                    val response =
                        HttpStatement(HttpRequestBuilder().apply {
                            method = HttpMethod.Post
                            url(apiConfig.url + path)
                            contentType(ContentType.Application.Json)
                            header(HEADER_OCP_APIM, apiConfig.ocpApimSubscriptionKey)
                            header(HEADER_AUTHORIZATION, "Bearer $newAccessToken")
                            header(APP_ID, TAPP)

                            // Unlike the first attempt, the retry body goes through checkBodyToken
                            // with the new token.
                            getVerifiedListRequest?.also {
                                setBody(
                                    checkBodyToken(
                                        it,
                                        newAccessToken
                                    )
                                )
                            }

                        }, client).execute()
                    val resposneBodyJson = response.body<String>()
                    return try {
                        Gson().fromJson<GetVerifiedListResponse>(
                            resposneBodyJson,
                            object : TypeToken<GetVerifiedListResponse>() {}.type
                        )
                    } catch (e: Exception) {
                        if (apiConfig.debug) {
                            e.printStackTrace()
                            throw CarAuthorizeApiServiceException(
                                "SERVER EXCEPTION",
                                "UNEXPECTED SERVER RESPONSE!${e.message}=$resposneBodyJson=${response::class.java}"
                            )
                        } else {
                            throw CarAuthorizeApiServiceException(
                                "SERVER EXCEPTION",
                                "UNEXPECTED SERVER RESPONSE!"
                            )
                        }
                    }
                } else {
                    throw RuntimeException("$path newAccessToken isEmpty")
                }
            } else {
                throw NoNetworkException()
            }
        } catch (e: ApiServerException) {
            // Turn the server's error body into a readable exception
            val errorResponseJson = e.response.body<String>()
            // An error body that does not parse as CarErrorResponse becomes the same generic
            // server exception as an unparsable success body.
            val errorResponse = try {
                Gson().fromJson<CarErrorResponse>(
                    errorResponseJson,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (parseException: Exception) {
                if (apiConfig.debug) {
                    parseException.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${parseException.message}=$errorResponseJson=${e.response::class.java}"
                    )
                } else {
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!"
                    )
                }
            }
            // Reached only when the error body parsed; its title and message become the thrown
            // exception's.
            throw CarAuthorizeApiServiceException(
                errorResponse.getErrorTitle(),
                errorResponse.getErrorMessage()
            )
        }
    }

}
