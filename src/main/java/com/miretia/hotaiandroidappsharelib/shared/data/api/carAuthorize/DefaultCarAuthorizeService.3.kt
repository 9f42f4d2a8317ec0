package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetOneIdCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetOneIdCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.formData
import io.ktor.client.request.forms.submitFormWithBinaryData
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType

class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient
) : OkHttpConfigInstaller(), CarAuthorizeService {

    /**
     * This keeps the HttpResponse so that the handler can read the server's error body.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object

    /*
     * Uploads the photos as multipart form data, with the dealer, branch and evaluation number as query parameters.
     */
    private suspend fun makeBpPhotosMultipartFormRequestClient(
        apiRoute: String,
        httpMethod: HttpMethod,
        dlrcd: String?,
        brnhcd: String?,
        bpevano: String?,
        photos: List<ByteArray>
    ): HttpResponse {
        // A null evaluation number becomes "", so the files are named "_0.jpg", "_1.jpg" and so
        // on. With "A1" and two photos, they are "A1_0.jpg" and "A1_1.jpg".
        val bpevanoValue = bpevano ?: ""
        return client.submitFormWithBinaryData(
            url = apiConfig.url + "service/crapp/v1.0/" + apiRoute,
            formData = formData {
                // Every photo shares the part name "files". Only the index keeps the file names
                // distinct.
                photos.forEachIndexed { index, photo ->
                    append("files", photo, Headers.build {
                        append(HttpHeaders.ContentType, "image/jpeg")
                        append(HttpHeaders.ContentDisposition, "filename=\"${bpevanoValue}_$index.jpg\"")
                    })
                }
            }
        ) {
            method = httpMethod
            parameter("DLRCD", dlrcd ?: "")
            parameter("BRNHCD", brnhcd ?: "")
            parameter("BPEVANO", bpevanoValue)
            header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
            header("Authorization", "Bearer ${getAccessToken()}")
            header("APP_ID", "TAPP")
            onUpload { _, _ -> }
        }
    }

    /*
     * Sends the request with the stored access token; on UnauthorizedException the token is
     * refreshed and the request sent once more, on ApiServerException the error body is parsed.
     */
    override suspend fun getOneIdCar(getOneIdCarRequest: GetOneIdCarRequest?): GetOneIdCarResponse {
        val apiRoute = "car/OwnerAuth/v1.0/getOneIdCar"
        val httpMethod = HttpMethod.Post
        return try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // A missing stored token fails with a plain RuntimeException before any request is
            // sent, so it never reaches the refresh path below.
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("$apiRoute accessToken isNullOrEmpty")
            }
            val response = client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $accessToken")
                header("APP_ID", "TAPP")
                // A null request sends no body at all.
                if (getOneIdCarRequest != null) {
                    setBody<Any>(getOneIdCarRequest)
                }
            }
            // The body is read as text first so that the raw response can go into the debug
            // message if parsing fails.
            val responseText = response.body<String>()
            try {
                Gson().fromJson<GetOneIdCarResponse>(
                    responseText,
                    object : TypeToken<GetOneIdCarResponse>() {}.type
                )
            } catch (e: Exception) {
                // The raw body and cause are included only in debug builds. Other builds get a
                // fixed message.
                if (apiConfig.debug) {
                    e.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${e.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        } catch (e: UnauthorizedException) {
            // The network is checked again because the connection may have dropped since the first
            // attempt.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken = oauthApiService.refreshToken()
            // An empty refreshed token ends the call instead of retrying with a blank bearer.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("$apiRoute newAccessToken isEmpty")
            }
            val response = client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)
                header("Ocp-Apim-Subscription-Key", apiConfig.ocpApimSubscriptionKey)
                header("Authorization", "Bearer $newAccessToken")
                header("APP_ID", "TAPP")
                if (getOneIdCarRequest != null) {
                    // The retry body goes through checkBodyToken with the refreshed token, while
                    // the first attempt sends the request object unchanged.
                    setBody(checkBodyToken(getOneIdCarRequest, newAccessToken))
                }
            }
            val responseText = response.body<String>()
            try {
                Gson().fromJson<GetOneIdCarResponse>(
                    responseText,
                    object : TypeToken<GetOneIdCarResponse>() {}.type
                )
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${ex.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        } catch (e: ApiServerException) {
            val response = e.response
            val responseText = response.body<String>()
            // An error body that cannot be parsed as CarErrorResponse turns into the generic
            // server exception instead of a titled one.
            val errorResponse = try {
                Gson().fromJson<CarErrorResponse>(
                    responseText,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                    throw CarAuthorizeApiServiceException(
                        "SERVER EXCEPTION",
                        "UNEXPECTED SERVER RESPONSE!${ex.message}=$responseText=${response.javaClass}"
                    )
                }
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            throw CarAuthorizeApiServiceException(errorResponse.getErrorTitle(), errorResponse.getErrorMessage())
        }
    }
}
