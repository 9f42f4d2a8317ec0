package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.EditReserveRegularMaintenanceRequest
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

// The car API client.
class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient,
) : OkHttpConfigInstaller(), CarApiService {

    companion object {}

    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    // Sends the request with the stored token, refreshes the token when the server rejects it,
    // and turns server errors into CarApiServiceException.
    override suspend fun editReserveRegularMaintenance(editReserveRegularMaintenanceRequest: EditReserveRegularMaintenanceRequest?): CarApiGeneralResponse {
        val api: CarApi.Api = CarApi.EditReserveRegularMaintenance
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing token fails before any request is sent, so the refresh path below is not
            // tried.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            val responseText = client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", accessToken)
                // A null request sends no body rather than a JSON null.
                if (editReserveRegularMaintenanceRequest != null) {
                    setBody<Any>(editReserveRegularMaintenanceRequest)
                }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }.body<String>()
            // Some responses arrive as an escaped JSON string; unwrap them first.
            val json = if (responseText.startsWith("\"{\\\"")) {
                // Turns a quoted, escaped body into plain JSON, e.g. "{\"code\":\"0\"}" with outer
                // quotes becomes {"code":"0"}. Every backslash is removed, including any inside
                // values.
                responseText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else {
                responseText
            }
            val parsed: CarApiGeneralResponse? = try {
                Gson().fromJson(json, object : TypeToken<CarApiGeneralResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                // The parse error is printed only in debug builds. Callers always get the same
                // generic title and message.
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            // Gson returns null for an empty body, so null is treated like a parse failure.
            return parsed ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: UnauthorizedException) {
            // The refresh also needs the network, so connectivity is checked again.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // The token is refreshed at most once per call. Exceptions thrown inside this catch
            // block, including a second rejection, go straight to the caller and are not caught by
            // the catch below.
            val newAccessToken: String = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            // Repeats the first request with the new token, minus the debug log.
            val responseText = client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", newAccessToken)
                if (editReserveRegularMaintenanceRequest != null) {
                    setBody<Any>(editReserveRegularMaintenanceRequest)
                }
            }.body<String>()
            val json = if (responseText.startsWith("\"{\\\"")) {
                responseText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else {
                responseText
            }
            val parsed: CarApiGeneralResponse? = try {
                Gson().fromJson(json, object : TypeToken<CarApiGeneralResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            return parsed ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: ApiServerException) {
            // The error body goes through the same unwrapping. If it parses, its title, message
            // and code are rethrown. If it does not parse or is empty, the generic server
            // exception is thrown instead.
            val errorText = e.response.body<String>()
            val json = if (errorText.startsWith("\"{\\\"")) {
                errorText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else {
                errorText
            }
            val parsed: CarErrorResponse? = try {
                Gson().fromJson(json, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            val response = parsed ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            throw CarApiServiceException(response.getErrorTitle(), response.getErrorMessage(), response.getErrorCode())
        }
    }
}
