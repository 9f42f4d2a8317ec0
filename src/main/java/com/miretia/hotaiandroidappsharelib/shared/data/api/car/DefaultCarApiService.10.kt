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
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import timber.log.Timber

class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService
) : OkHttpConfigInstaller(), CarApiService {

    /**
     * Must be assigned before getFactoryFreeTimes runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var client: HttpClient

    // Sends the request with the stored access token. If the token is rejected it is refreshed
    // once and the request is sent again; server errors are parsed as CarErrorResponse.
    override suspend fun getFactoryFreeTimes(getFactoryFreeTimesRequest: GetFactoryFreeTimesRequest?): GetFactoryFreeTimesResponse {
        val apiInfo = CarApi.GetFactoryFreeTimes

        try {
            // Checked first, so an offline device gets NoNetworkException before the stored token
            // is read.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val securityToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (securityToken.isNullOrEmpty()) {
                // This is a plain RuntimeException, not a CarApiServiceException, so callers
                // catching only the latter will not see it.
                throw RuntimeException(apiInfo.route + " accessToken isNullOrEmpty")
            }
            Timber.d("client.request: ${apiConfig.url}${apiInfo.route}")

            val response = client.request(apiConfig.url + apiInfo.route) {
                method = apiInfo.method
                contentType(ContentType.Application.Json)
                header("securityToken", securityToken)
                // With a null request no body is sent at all.
                if (getFactoryFreeTimesRequest != null) { this.setBody<Any>(getFactoryFreeTimesRequest) } }
            val responseStr = response.body<String>()
            // Unwraps a body that arrives as a quoted JSON string: "{\"a\":1}" becomes {"a":1}.
            // Every backslash is dropped, including any inside values.
            val handledResponseStr = if (responseStr.startsWith("\"{\\\"")) {
                responseStr.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else { responseStr }

            var result: GetFactoryFreeTimesResponse? = null
            // Gson returns null for an empty body instead of throwing, which is why the result is
            // still null-checked below.
            try { result = Gson().fromJson(handledResponseStr, object : TypeToken<GetFactoryFreeTimesResponse>() {}.type) }
            catch (ex: Exception) {
                if (apiConfig.debug) { ex.printStackTrace() }
                // The parse cause is only printed when debug is set; callers see the same generic
                // error either way.
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: UnauthorizedException) {
            // The retry below runs once: an UnauthorizedException or ApiServerException thrown by
            // it is not caught by the sibling catch blocks and reaches the caller.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newSecurityToken = oauthApiService.refreshToken()
            if (newSecurityToken.isEmpty()) {
                throw RuntimeException(apiInfo.route + " newAccessToken isEmpty")
            }
            val response = client.request(apiConfig.url + apiInfo.route) {
                method = apiInfo.method
                contentType(ContentType.Application.Json)
                header("securityToken", newSecurityToken)
                if (getFactoryFreeTimesRequest != null) { this.setBody<Any>(getFactoryFreeTimesRequest) } }
            val responseStr = response.body<String>()
            val handledResponseStr = if (responseStr.startsWith("\"{\\\"")) {
                responseStr.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else { responseStr }

            var result: GetFactoryFreeTimesResponse? = null
            try { result = Gson().fromJson(handledResponseStr, object : TypeToken<GetFactoryFreeTimesResponse>() {}.type) }
            catch (ex: Exception) {
                if (apiConfig.debug) { ex.printStackTrace() }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: ApiServerException) {
            // The error body is unwrapped the same way as a success body before parsing.
            val errorStr = e.response.body<String>()
            val handledErrorStr = if (errorStr.startsWith("\"{\\\"")) {
                errorStr.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else { errorStr }

            var errorResponse: CarErrorResponse? = null
            try { errorResponse = Gson().fromJson(handledErrorStr, object : TypeToken<CarErrorResponse>() {}.type) }
            catch (ex: Exception) {
                if (apiConfig.debug) { ex.printStackTrace() }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }

            // Any parsed error object ends here by throwing; only a null parse, such as from an
            // empty body, falls through to the generic error.
            errorResponse?.apply {
                val errorTitle = getErrorTitle(this)
                val errorMsg = getErrorMessage(this)
                val errorMsgCode = getErrorCode(this)
                throw CarApiServiceException(errorTitle, errorMsg, errorMsgCode)
            }

            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
    }

    /**
     * Carries the failed response so its body can be read when handling the error.
     */
    private class ApiServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object
}
