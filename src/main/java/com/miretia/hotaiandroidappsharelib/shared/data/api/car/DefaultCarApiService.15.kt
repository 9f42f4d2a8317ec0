package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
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

@Suppress("RemoveExplicitSuperQualifier")
class DefaultCarApiService private constructor(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService
) : OkHttpConfigInstaller(), CarApiService {

    private class ApiServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) :
        ResponseException(exceptionResponse, exceptionResponseText)

    companion object

    override val client = HttpClient(OkHttp) {
        super.installers(this, LoggingConfig(apiConfig.debug, apiConfig.isMockEnvironment))
        Logging {
            // Full request and response logging only in debug builds.
            level = if (apiConfig.debug) LogLevel.ALL else LogLevel.NONE
        }
    }

    // 取得車主既有預約明細
    // Sends the request with the stored token, retries with a refreshed token when it is
    // rejected, and turns server errors into a CarApiServiceException.
    override suspend fun getBPReserveDetail(request: CRAPP023_Q02Request?): BaseCarApiGeneralResponse<CRAPP023_Q02Response> {
        val call = CarApi.GetBPReserveDetail

        suspend fun getAPIResultFromServer(securityToken: String): String {
            val response = client.request {
                method = call.method
                url(apiConfig.url + call.route)
                contentType(ContentType.Application.Json)
                header(
                    key = "securityToken",
                    value = securityToken
                )
                // A null request sends no body at all.
                if (request != null) setBody<Any>(request)
            }
            return response.body<String>()
        }

        var rs = ""
        try {
            if (!networkUtils.hasNetworkConnection)
                throw NoNetworkException()
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // No request is sent without a stored token, and this exception is not caught here.
            if (accessToken.isNullOrEmpty()) throw RuntimeException("${call.route} accessToken isNullOrEmpty")
            Timber.d("client.request: ${apiConfig.url}${call.route}")
            rs = getAPIResultFromServer(accessToken)
        } catch (e: UnauthorizedException) {
            // Connectivity is checked again because refreshing the token needs the network too.
            if (!networkUtils.hasNetworkConnection)
                throw NoNetworkException()
            val refreshAuth = oauthApiService.refreshToken()
            if (refreshAuth.isEmpty()) throw RuntimeException("${call.route} newAccessToken isEmpty")
            rs = getAPIResultFromServer(refreshAuth)
        } catch (e: ApiServerException) {
            // The failed response stays attached to the exception, so its body can still be read
            // here.
            val jsonString = e.response.body<String>()
                .run {
                    // Some error bodies arrive as a JSON object encoded as a string, e.g.
                    // "{\"code\":1}", which becomes {"code":1} once the outer quotes and every
                    // backslash are stripped.
                    if (startsWith("\"{\\\"")) {
                        replace("\"{", "{")
                            .replace("}\"", "}")
                            .replace("\\", "")
                    } else this
                }
            var error: CarErrorResponse? = null
            val gson = Gson()
            try {
                // Gson returns null for an empty body, so null is checked after parsing.
                error = gson.fromJson<CarErrorResponse>(
                    jsonString,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (e: Exception) {
                // Parse failures are printed only in debug and always end in a generic error.
                if (apiConfig.debug) e.printStackTrace()
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            if (error != null) throw CarApiServiceException(
                error.errorTitle,
                error.errorMessage,
                error.errorCode
            )
            else throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        rs = rs.run {
            // Same unwrapping as for error bodies, so both kinds of body parse as objects.
            if (startsWith("\"{\\\"")) {
                replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else this
        }

        val gson = Gson()
        return try {
            gson.fromJson<BaseCarApiGeneralResponse<CRAPP023_Q02Response>>(
                rs,
                object : TypeToken<BaseCarApiGeneralResponse<CRAPP023_Q02Response>>() {}.type
            )
        } catch (e: Exception) {
            if (apiConfig.debug) e.printStackTrace()
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

}
