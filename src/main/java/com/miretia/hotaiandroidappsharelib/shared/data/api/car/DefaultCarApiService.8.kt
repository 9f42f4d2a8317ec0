package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceForLexusRequest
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

class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient,
) : OkHttpConfigInstaller(), CarApiService {

    /**
     * Wraps a failed response together with its text, so the catch below can still read the error
     * body from it.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String,
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object

    /**
     * Sends the reserve-regular-maintenance request for Lexus. When unauthorized, the token is
     * refreshed and the request sent once more; a server error is turned into a
     * [CarApiServiceException].
     */
    override suspend fun reserveRegularMaintenanceForLexus(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceForLexusRequest?,
    ): CarApiGeneralResponse {
        val api = CarApi.ReserveRegularMaintenanceForLexus
        
        try {
            // Checked before the token, so an offline device always gets NoNetworkException, even
            // when no token is stored.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing token fails before any request is made, and this RuntimeException is not
            // caught by the handlers below.
            if (accessToken.isNullOrEmpty()) throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            
            // send req
            Timber.d("client.request: ${apiConfig.url + api.route}")
            val response = client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                // The token travels in a custom securityToken header, not in Authorization.
                header("securityToken", accessToken)
                
                // With a null request the call is sent without a body.
                reserveRegularMaintenanceRequest?.let {
                    setBody<Any>(it)
                }
            }
            
            val rso = response.body<String>().run {
                var json = this
                
                // unwrap a JSON object that arrived as an escaped string
                if (startsWith("\"{\\\"")) {
                    json = json
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
                }
                
                try {
                    val gson = Gson()
                    gson.fromJson<CarApiGeneralResponse>(json, object : TypeToken<CarApiGeneralResponse>() {}.type)
                } catch (e: Exception) {
                    if (apiConfig.debug) {
                        e.printStackTrace()
                    }
                    // Malformed JSON and an empty result both end in the same generic exception,
                    // so callers cannot tell them apart.
                    throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }
            
            // Gson returns null for empty input, so an empty body ends here rather than as a parse
            // error.
            return rso ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (ue: UnauthorizedException) {
            // refresh the token and send the request again
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            // Refresh happens once only. Exceptions thrown from this catch block are not caught by
            // the sibling catch clauses, so a second unauthorized or server error on the retry
            // reaches the caller unchanged.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")

            val response = client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", newAccessToken)

                reserveRegularMaintenanceRequest?.let {
                    setBody<Any>(it)
                }
            }

            val rso = response.body<String>().run {
                var json = this

                if (startsWith("\"{\\\"")) {
                    json = json
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
                }

                try {
                    val gson = Gson()
                    gson.fromJson<CarApiGeneralResponse>(json, object : TypeToken<CarApiGeneralResponse>() {}.type)
                } catch (e: Exception) {
                    if (apiConfig.debug) {
                        e.printStackTrace()
                    }
                    throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            }

            return rso ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: ApiServerException) {
            // The error body may arrive as an escaped string too, so it gets the same unwrap as a
            // success body.
            val errorRso = e.response.body<String>().run {
                var errorJson = this

                if (startsWith("\"{\\\"")) {
                    errorJson = errorJson
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
                }

                try {
                    val gson = Gson()
                    gson.fromJson<CarErrorResponse>(errorJson, object : TypeToken<CarErrorResponse>() {}.type)
                } catch (e: Exception) {
                    if (apiConfig.debug) {
                        e.printStackTrace()
                    }
                    throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")

            // The server's error title, message and code are passed to the caller as they are.
            throw CarApiServiceException(
                errorRso.getErrorTitle(),
                errorRso.getErrorMessage(),
                errorRso.getErrorCode()
            )
        }
    }
}
