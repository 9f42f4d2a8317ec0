package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CancelReserveRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import timber.log.Timber

class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val oauthApiService: IOauthApiService
) : OkHttpConfigInstaller(), CarApiService {

    private val networkUtils: NetworkUtils = NetworkUtils.getInstance()
    /**
     * The debug client differs only by INFO-level request logging, and both clients get the shared
     * OkHttp configuration after construction.
     */
    private val client: HttpClient = when {
        apiConfig.debug -> HttpClient(OkHttp) {
            install(Logging) {
                level = LogLevel.INFO
            }
            expectSuccess = true
            // Any status other than exactly 200 is thrown, so 201 or 204 also reach the
            // ApiServerException handler in cancelReserve rather than being parsed as success.
            HttpResponseValidator {
                validateResponse { response: HttpResponse ->
                    val responseStatusCode = response.status.value
                    if (responseStatusCode != 200) {
                        throw ApiServerException(
                                exceptionResponse = response,
                                exceptionResponseText = response.body()
                        )
                    }
                }
            }
        }.apply { installOkHttpConfig() }
        else -> HttpClient(OkHttp) {
            expectSuccess = true
            HttpResponseValidator {
                validateResponse { response: HttpResponse ->
                    val responseStatusCode = response.status.value
                    if (responseStatusCode != 200) {
                        throw ApiServerException(
                                exceptionResponse = response,
                                exceptionResponseText = response.body()
                        )
                    }
                }
            }
        }.apply { installOkHttpConfig() }
    }

    companion object

    internal class ApiServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) :
            ResponseException(exceptionResponse, exceptionResponseText)

    override suspend fun cancelReserve(cancelReserveRequest: CancelReserveRequest?): CarApiGeneralResponse {
        val api = CarApi.CancelReserve
        val resultString: String = try {
            // The connectivity check comes before the token lookup, so an offline device reports
            // NoNetworkException instead of a token error.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException(api.route + " accessToken isNullOrEmpty")
            }
            val response1: HttpResponse = client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", accessToken)
                // With a null request, no body is sent, only the JSON content type.
                if (cancelReserveRequest != null) {
                    setBody<Any>(cancelReserveRequest)
                }
                Timber.d("client.request: ${apiConfig.url + api.route}")
            }
            response1.body<String>()
        } catch (unauthorizedException: UnauthorizedException) {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // An empty refreshed token stops here instead of retrying with a blank securityToken
            // header.
            val newAccessToken: String = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException(api.route + " newAccessToken isEmpty")
            }
            val response2: HttpResponse = client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", newAccessToken)
                if (cancelReserveRequest != null) {
                    setBody<Any>(cancelReserveRequest)
                }
            }
            response2.body<String>()
        } catch (apiServerException: ApiServerException) {
            val cachedResponseText = apiServerException.response.body<String>()
            // The server may send the JSON object wrapped in an escaped string
            val errorResponseRawString = if (cachedResponseText.startsWith("\"{\\\""))
                cachedResponseText.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            else cachedResponseText
            val type2 = object : TypeToken<CarErrorResponse>() {}.type
            // A body that is not valid JSON becomes the generic server exception, and its stack
            // trace is printed only in debug builds.
            val carErrorResponse: CarErrorResponse? = try {
                Gson().fromJson(errorResponseRawString, type2)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            // Gson returns null for an empty body, which falls through to the generic exception.
            if (carErrorResponse != null) {
                val errorTitle = carErrorResponse.getErrorTitle()
                val errorMessage = carErrorResponse.getErrorMessage()
                val errorCode = carErrorResponse.getErrorCode()
                throw CarApiServiceException(errorTitle, errorMessage, errorCode)
            } else {
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        }
        /**
         * The body is unwrapped only when it starts with quote, brace, backslash, quote. For
         * example "{\"code\":\"0\"}" becomes {"code":"0"}. All backslashes are removed, not only
         * the ones before quotes.
         */
        val responseRawString = if (resultString.startsWith("\"{\\\""))
            resultString.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
        else resultString
        val type = object : TypeToken<CarApiGeneralResponse>() {}.type
        /**
         * Parse failures and a null result both end in the same generic CarApiServiceException, so
         * callers never receive null.
         */
        val data: CarApiGeneralResponse? = try {
            Gson().fromJson(responseRawString, type)
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        if (data != null) {
            return data
        }
        throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

}
