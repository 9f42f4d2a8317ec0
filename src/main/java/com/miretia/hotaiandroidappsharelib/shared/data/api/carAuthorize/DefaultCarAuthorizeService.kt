package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.http.isSuccess

// Car authorization API client: sends authorized requests, parses the responses
// and retries once after a token refresh.
class DefaultCarAuthorizeService(
    private val apiConfig: CarAuthorizeApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
) : OkHttpConfigInstaller(), CarAuthorizeService {
    companion object {
        private const val OCP_APIM_SUBSCRIPTION_KEY: String = "Ocp-Apim-Subscription-Key"
        private const val CHANNEL: String = "TAPP"
        private const val AUTHORIZATION_HEADER_NAME: String = "Authorization"
        private const val AUTHORIZATION_VALUE: String = "Bearer"
        private const val APP_ID: String = "APP_ID"
    }

    /**
     * Keeps the failing response and its body text so makeRequest can map them to
     * CarAuthorizeApiServiceException.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String,
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    private val client: HttpClient = HttpClient(OkHttp) {
        /**
         * Request and response logging is installed only when debug is on.
         */
        if (apiConfig.debug) {
            installLogging(this)
        }
        installTimeout(this)
        installGson(this)

        /**
         * With expectSuccess off, the validator below still runs on every response. A 401 becomes
         * UnauthorizedException, which starts the token refresh and retry in makeRequest. Any
         * other non-success status becomes ApiServerException.
         */
        expectSuccess = false
        HttpResponseValidator {
            validateResponse { response ->
                if (response.status == HttpStatusCode.Unauthorized) {
                    throw UnauthorizedException()
                }
                if (!response.status.isSuccess()) {
                    throw ApiServerException(response, response.bodyAsText())
                }
            }
        }
    }

    private fun getAccessToken(): String {
        // A missing token yields an empty string, not null.
        return ApiSharedPreferenceStore.instance.accessToken.orEmpty()
    }

    /**
     * T is reified so the TypeToken keeps the full generic type, such as List<X>, when Gson parses
     * the body.
     */
    private suspend inline fun <reified T> HttpResponse.transform(): T {
        val text = body<String>()
        return try {
            val type = object : TypeToken<T>() {}.type
            return Gson().fromJson(text, type)
        } catch (exp: Exception) {
            // In debug builds the parse error, the raw body text and the response class are added
            // to the message. Release builds only get the generic text.
            return if (apiConfig.debug) {
                exp.printStackTrace()
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + this::class.java)
            } else {
                throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
        }
    }

    private suspend inline fun <reified T> makeRequest(
        apiRoute: String,
        httpMethod: HttpMethod,
        request: Any?,
    ): T {
        if (networkUtils.hasNetworkConnection.not()) {
            throw NoNetworkException()
        }
        // The token is read once, so the first attempt always uses the stored token even if it is
        // refreshed while the call is in flight.
        val accessToken = ApiSharedPreferenceStore.instance.accessToken
        if (accessToken.isNullOrEmpty()) {
            throw RuntimeException("$apiRoute accessToken isNullOrEmpty");
        }

        val response: HttpResponse? = try {
            client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)

                header(OCP_APIM_SUBSCRIPTION_KEY, apiConfig.ocpApimSubscriptionKey)
                header(AUTHORIZATION_HEADER_NAME, "$AUTHORIZATION_VALUE $accessToken")
                header(APP_ID, CHANNEL)

                if(request != null){
                    when(request){
                        is OutgoingContent ->{
                            setBody(request)
                        }
                        else -> {
                            setBody(request)
                        }
                    }
                }
            }
        } catch (unauthorizedException: UnauthorizedException) {
            null
        } catch (serverException: ApiServerException) {
            // The error body is parsed as CarErrorResponse, and its title and message become the
            // thrown CarAuthorizeApiServiceException. If that body does not parse, the generic
            // server exception is thrown instead.
            val exceptionResponse = serverException.response
            val text = exceptionResponse.body<String>()
            val errorResult = try {
                Gson().fromJson<CarErrorResponse>(text, object: TypeToken<CarErrorResponse>() {}.type)
            } catch (exp: Exception) {
                if(apiConfig.debug) {
                    exp.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + exceptionResponse::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
            throw CarAuthorizeApiServiceException(errorResult.errorTitle, errorResult.errorMessage)
        }

        if (response == null) {
            // Connectivity is checked again because it may have dropped between the first call and
            // the token refresh.
            if (networkUtils.hasNetworkConnection.not()) {
                throw NoNetworkException()
            }

            val newAccessToken: String = oauthApiService.refreshToken()

            if(newAccessToken.isEmpty()){
                throw RuntimeException("$apiRoute newAccessToken isEmpty");
            }

            // The retry is not wrapped in try/catch. A second 401 escapes as
            // UnauthorizedException, and another error status escapes as the raw
            // ApiServerException instead of CarAuthorizeApiServiceException.
            val response2 = client.request {
                method = httpMethod
                url(apiConfig.url + apiRoute)
                contentType(ContentType.Application.Json)

                header(OCP_APIM_SUBSCRIPTION_KEY, apiConfig.ocpApimSubscriptionKey)
                header(AUTHORIZATION_HEADER_NAME, "$AUTHORIZATION_VALUE $newAccessToken")
                header(APP_ID, CHANNEL)

                if (request != null) {
                    // The body is passed through checkBodyToken with the new token before
                    // resending. A null result sends EmptyContent, whereas the first attempt sends
                    // no body when request is null.
                    when(val checkedRequest = checkBodyToken(request, newAccessToken)){
                        null -> {
                            setBody(EmptyContent)
                        }
                        is OutgoingContent -> {
                            setBody(checkedRequest)
                        }
                        else -> {
                            setBody(checkedRequest)
                        }
                    }
                }
            }
            val text = response2.body<String>()
            try {
                val type = object : TypeToken<T>() {}.type
                return Gson().fromJson(text, type)
            } catch (exp: Exception) {
                return if (apiConfig.debug) {
                    exp.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + response2::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
        } else {
            val text = response.body<String>()
            return try {
                val type = object : TypeToken<T>() {}.type
                Gson().fromJson(text, type)
            } catch (exp: Exception) {
                return if (apiConfig.debug) {
                    exp.printStackTrace()
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!" + exp.message + "=" + text + "=" + response::class.java)
                } else {
                    throw CarAuthorizeApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
        }
    }

}
