package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.UploadCarOwnerPicResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import java.io.File

class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
) : CarAuthorizeService, OkHttpConfigInstaller() {

    companion object

    class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String,
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    /**車主照片上傳 */
    override suspend fun uploadCarOwnerPic(
        pic1: File,
        pic2: File,
        pic3: File,
    ): UploadCarOwnerPicResponse {
        val uploadCarOwnerPicPath = "car/OwnerAuth/v1.0/uploadCarOwnerPic"
        suspend fun main(): UploadCarOwnerPicResponse {
            val route = uploadCarOwnerPicPath
            val method = HttpMethod.Post

            // Upload, read and parse the reply; token and server errors are handled below
            var response = kotlin.runCatching {
                // check internet
                if (!networkUtils.hasNetworkConnection) {
                    throw NoNetworkException()
                }

                // check access token
                var accessToken = ApiSharedPreferenceStore.getInstance().accessToken
                if (accessToken.isNullOrEmpty())
                    // A missing token fails before any request; this RuntimeException falls to the
                    // else branch, so no refresh is tried.
                    throw RuntimeException("$route accessToken isNullOrEmpty")

                val firstResponse = makeMultipartFormRequestClient(route, method, pic1, pic2, pic3)
                parseUploadResponse(firstResponse, route)
            }.getOrElse {
                when (it) {
                    is UnauthorizedException -> {
                        // Connectivity is checked again so a lost connection surfaces as
                        // NoNetworkException rather than as a refresh failure.
                        if (!networkUtils.hasNetworkConnection) {
                            throw NoNetworkException()
                        }

                        // refresh token & retry
                        var newAuthorizedAccessToken = oauthApiService.refreshToken()
                        // An empty refreshed token ends the call without retrying the upload.
                        if (newAuthorizedAccessToken.isEmpty()) {
                            throw RuntimeException("$route newAccessToken isEmpty")
                        }

                        // Only one retry is made: an UnauthorizedException, ApiServerException or
                        // parse error from this second request is not caught here and reaches the
                        // caller unchanged.
                        val innerResponse = makeMultipartFormRequestClient(route, method, pic1, pic2, pic3)
                        // Returns from main directly, so the outer response assignment is skipped
                        // on this path.
                        return parseUploadResponse(innerResponse, route)
                    }
                    is ApiServerException -> {
                        // The error body is read from the response as text and then parsed into
                        // CarErrorResponse.
                        val serverResponseText = it.response.call.body<String>()

                        val response = kotlin.runCatching {
                            Gson().fromJson<CarErrorResponse>(
                                serverResponseText,
                                object : TypeToken<CarErrorResponse?>() {}.type
                            )
                        }.getOrElse { serverError ->
                            if (apiConfig.debug) {
                                // In debug builds the message also includes the raw body text and
                                // the response class.
                                serverError.printStackTrace()
                                throw CarAuthorizeApiServiceException(
                                    "SERVER EXCEPTION",
                                    "UNEXPECTED SERVER RESPONSE!" + serverError.message +
                                            "=" + serverResponseText + "=" + it.response.javaClass
                                )
                            }
                            throw CarAuthorizeApiServiceException(
                                "SERVER EXCEPTION",
                                "UNEXPECTED SERVER RESPONSE!"
                            )
                        }
                        // A parsed server error becomes a CarAuthorizeApiServiceException carrying
                        // its title and message.
                        throw CarAuthorizeApiServiceException(response.errorTitle, response.errorMessage)
                    }
                    else -> {
                        // NoNetworkException, the empty-token RuntimeException and any other
                        // failure are rethrown as they are.
                        throw it
                    }
                }
            }
            return response
        }

        return main()
    }

    /**
     * Turns the body into UploadCarOwnerPicResponse; any parse failure becomes a
     * CarAuthorizeApiServiceException, with the raw text added only in debug builds.
     */
    private suspend fun parseUploadResponse(
        response: HttpResponse,
        route: String
    ): UploadCarOwnerPicResponse {
        val responseText = response.call.body<String>()

        return kotlin.runCatching {
            Gson().fromJson<UploadCarOwnerPicResponse>(
                responseText,
                object : TypeToken<UploadCarOwnerPicResponse?>() {}.type
            )
        }.getOrElse { parseError ->
            if (apiConfig.debug) {
                parseError.printStackTrace()
                throw CarAuthorizeApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!" + parseError.message +
                            "=" + responseText + "=" + response.javaClass
                )
            }

            throw CarAuthorizeApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
        }
    }
}
