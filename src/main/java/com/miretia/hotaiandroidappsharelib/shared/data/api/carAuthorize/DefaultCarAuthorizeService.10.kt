package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApi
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

class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
) : OkHttpConfigInstaller(), CarAuthorizeService {

    /**
     * Uploads the photos; on an unauthorized response the token is refreshed and the
     * request is sent once more. Server error responses are turned into
     * [CarAuthorizeApiServiceException].
     */
    override suspend fun uploadBpPhotos(
        dlrcd: String,
        brnhcd: String,
        bpevano: String,
        photos: List<ByteArray>,
    ): UploadCarOwnerPicResponse? {

        val route = CarApi.UploadBpPhotos.route
        val method = CarApi.UploadBpPhotos.method

        var result: UploadCarOwnerPicResponse? = null
        try {
            // Checked before the token so a missing connection is reported as NoNetworkException
            // rather than as a token error.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.instance.accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("$route accessToken isNullOrEmpty")
            }
            val response: HttpResponse = makeBpPhotosMultipartFormRequestClient(
                route,
                method,
                dlrcd,
                brnhcd,
                bpevano,
                photos,
            )
            val responseText = response.body<String>()
            result = try {
                Gson().fromJson<UploadCarOwnerPicResponse>(
                    responseText,
                    object : TypeToken<UploadCarOwnerPicResponse>() {}.type,
                )
            } catch (ex: Exception) {
                // In debug builds the message carries the parse error, the raw body and the
                // response class; otherwise it is the fixed text only.
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + ex.message + "=" + responseText + "=" + response::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
        } catch (e: UnauthorizedException) {
            // Refreshing the token needs the network, so it is checked again here.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken = oauthApiService.refreshToken()
            // An empty refreshed token stops before the request is resent.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$route newAccessToken isEmpty")
            }
            val retryResponse: HttpResponse = makeBpPhotosMultipartFormRequestClient(
                route,
                method,
                dlrcd,
                brnhcd,
                bpevano,
                photos,
            )
            val retryResponseText = retryResponse.body<String>()
            result = try {
                Gson().fromJson<UploadCarOwnerPicResponse>(
                    retryResponseText,
                    object : TypeToken<UploadCarOwnerPicResponse>() {}.type,
                )
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + ex.message + "=" + retryResponseText + "=" + retryResponse::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
        } catch (e: ApiServerException) {
            // Reads the error body as CarErrorResponse; this branch always ends in a throw, so it
            // never returns a result.
            val exceptionResponseText = e.response.body<String>()
            val response = try {
                Gson().fromJson<CarErrorResponse>(
                    exceptionResponseText,
                    object : TypeToken<CarErrorResponse>() {}.type,
                )
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + ex.message + "=" + exceptionResponseText + "=" + e.response::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
            // Title and message come from the server's error body.
            throw CarAuthorizeApiServiceException(response.errorTitle, response.errorMessage)
        }

        // Null only when Gson gets an empty body, since it returns null at end of input instead of
        // throwing.
        return result
    }

    /**
     * Carries the failed HttpResponse so its body can be read in the catch above.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String,
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object
}
