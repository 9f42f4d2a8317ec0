package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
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
import timber.log.Timber

/**
 * Calls the car API with the saved access token and turns server error bodies into
 * CarApiServiceException.
 */
class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient
) : OkHttpConfigInstaller(), CarApiService {

        /**
         * On UnauthorizedException the call is repeated once with a refreshed token. Errors thrown
         * during that retry leave the method directly, without going through the
         * ApiServerException handler below.
         */
        override suspend fun getFactoryFreeTimesForT(getFactoryFreeTimesRequest: GetFactoryFreeTimesRequest?): GetFactoryFreeTimesResponse {
            val api = CarApi.GetFactoryFreeTimesForT
            return try {
                if (networkUtils.hasNetworkConnection) {
                    val token = ApiSharedPreferenceStore.getInstance().accessToken
                    // An empty token fails before any request is sent. The RuntimeException is not
                    // caught by the handlers below.
                    if (token.isNullOrEmpty()) {
                        throw RuntimeException(api.route + " accessToken isNullOrEmpty")
                    }
                    val processedResponse = client.request {
                        method = api.method
                        url(apiConfig.url + api.route)
                        contentType(ContentType.Application.Json)
                        header("securityToken", token)
                        // A null request sends no body at all.
                        if (getFactoryFreeTimesRequest != null)
                            setBody<Any>(getFactoryFreeTimesRequest)
                        // Only the URL is logged, not the token.
                        Timber.d("client.request: " + apiConfig.url + api.route)
                    }
                    val responseText = processedResponse.body<String>()
                    // Unwrap a JSON object that the server sent as an escaped string
                    val json = if (responseText.startsWith("\"{\\\"")) {
                        // This turns `"{\"code\":\"0\"}"` into `{"code":"0"}`. Every backslash is
                        // removed, including ones escaped inside string values.
                        responseText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    } else responseText
                    // Gson returns null for an empty body, so a null result is handled separately
                    // below.
                    val parsed: GetFactoryFreeTimesResponse? = try {
                        Gson().fromJson(json, object : TypeToken<GetFactoryFreeTimesResponse>() {}.type)
                    } catch (parseError: Exception) {
                        if (apiConfig.debug) {
                            parseError.printStackTrace()
                        }
                        throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                    }
                    // Both a null parse result and a parse failure surface as the same generic
                    // CarApiServiceException.
                    parsed ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                } else throw NoNetworkException()
            } catch (e: UnauthorizedException) {
                // Without a network connection the refresh is skipped and NoNetworkException is
                // thrown.
                if (networkUtils.hasNetworkConnection) {
                    val newAccessToken = oauthApiService.refreshToken()
                    // An empty refreshed token ends the call instead of retrying with it.
                    if (newAccessToken.isEmpty()) {
                        throw RuntimeException(api.route + " newAccessToken isEmpty")
                    }
                    val processedResponse = client.request {
                        method = api.method
                        url(apiConfig.url + api.route)
                        contentType(ContentType.Application.Json)
                        header("securityToken", newAccessToken)
                        if (getFactoryFreeTimesRequest != null)
                            setBody<Any>(getFactoryFreeTimesRequest)
                    }
                    val responseText = processedResponse.body<String>()
                    // Unwrap a JSON object that the server sent as an escaped string
                    val json = if (responseText.startsWith("\"{\\\"")) {
                        responseText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    } else responseText
                    val parsed: GetFactoryFreeTimesResponse? = try {
                        Gson().fromJson(json, object : TypeToken<GetFactoryFreeTimesResponse>() {}.type)
                    } catch (parseError: Exception) {
                        if (apiConfig.debug) {
                            parseError.printStackTrace()
                        }
                        throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                    }
                    parsed ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                } else throw NoNetworkException()
            } catch (e: ApiServerException) {
                // Reads the error response body and unwraps it the same way as a success body.
                val responseText = e.response.body<String>()
                // Unwrap a JSON object that the server sent as an escaped string
                val json = if (responseText.startsWith("\"{\\\"")) {
                    responseText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                } else responseText
                val errorStatusResponse: CarErrorResponse? = try {
                    Gson().fromJson(json, object : TypeToken<CarErrorResponse>() {}.type)
                } catch (parseError: Exception) {
                    if (apiConfig.debug) {
                        parseError.printStackTrace()
                    }
                    throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
                // A null or unparsable error body becomes a generic CarApiServiceException. A
                // parsed one carries the server's title, message and code.
                if (errorStatusResponse == null) {
                    throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
                throw CarApiServiceException(
                    errorStatusResponse.getErrorTitle(),
                    errorStatusResponse.getErrorMessage(),
                    errorStatusResponse.getErrorCode()
                )
            }
        }

    /**
     * Keeps the HttpResponse, so the handler above can read the error body from it.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object
}
