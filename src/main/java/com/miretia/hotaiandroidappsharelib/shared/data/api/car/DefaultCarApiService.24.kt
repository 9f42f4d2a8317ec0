package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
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
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType

import timber.log.Timber

class DefaultCarApiService private constructor(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
) : OkHttpConfigInstaller(), CarApiService {

    /**
     * One client per service instance, reused by every call. The logging interceptor sits on the
     * OkHttp engine.
     */
    private val client: HttpClient = HttpClient(OkHttp) {
        engine {
            addInterceptor(createOkHttpLogInterceptor())
        }
    }

    /**
     * Each nested catch (e: Exception) shadows the outer catch's e, so that warning is silenced
     * here.
     */
    @Suppress("NAME_SHADOWING")
    override suspend fun getReserveList(getReserveListRequest: GetReserveListRequest?): BaseCarApiGeneralResponse<GetReserveListResponse> {
        val api: CarApi.Api = CarApi.GetReserveList
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // The token is read from the store on every call rather than cached, so a token saved
            // elsewhere is used on the next call.
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            val response: HttpResponse = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", accessToken)
                if (getReserveListRequest != null) {
                    setBody<Any>(getReserveListRequest)
                }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }
            val responseText = response.body<String>()
            // Unwrap a JSON object that the server sent as an escaped string
            val fixedResponseText = if (responseText.startsWith("\"{\\\"")) {
                // Example: "{\"code\":\"0\"}" becomes {\"code\":\"0\"}" after this replace, then
                // {\"code\":\"0\"} after the next, then {"code":"0"} once every backslash is
                // dropped.
                val r1 = responseText.replace("\"{", "{")
                val r2 = r1.replace("}\"", "}")
                r2.replace("\\", "")
            } else {
                responseText
            }
            val result: BaseCarApiGeneralResponse<GetReserveListResponse>? = try {
                Gson().fromJson(
                    fixedResponseText,
                    object : TypeToken<BaseCarApiGeneralResponse<GetReserveListResponse>>() {}.type,
                )
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!",
                )
            }
            // Gson returns null instead of throwing when the text is empty, so a blank body also
            // fails here.
            return result ?: throw CarApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!",
            )
        } catch (e: UnauthorizedException) {
            // The first attempt may have passed this check, so connectivity is tested again before
            // a refresh call is spent.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken = oauthApiService.refreshToken() // 換一張新的 token
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            // This is the same request as above, sent with the new token. The debug log line is
            // not repeated.
            val response: HttpResponse = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", newAccessToken)
                if (getReserveListRequest != null) {
                    setBody<Any>(getReserveListRequest)
                }
            }
            val responseText = response.body<String>()
            val fixedResponseText = if (responseText.startsWith("\"{\\\"")) {
                val r1 = responseText.replace("\"{", "{")
                val r2 = r1.replace("}\"", "}")
                r2.replace("\\", "")
            } else {
                responseText
            }
            val result: BaseCarApiGeneralResponse<GetReserveListResponse>? = try {
                Gson().fromJson(
                    fixedResponseText,
                    object : TypeToken<BaseCarApiGeneralResponse<GetReserveListResponse>>() {}.type,
                )
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!",
                )
            }
            return result ?: throw CarApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!",
            )
        } catch (e: ApiServerException) {
            val responseText = e.response.body<String>()
            val fixedResponseText = if (responseText.startsWith("\"{\\\"")) {
                val r1 = responseText.replace("\"{", "{")
                val r2 = r1.replace("}\"", "}")
                r2.replace("\\", "")
            } else {
                responseText
            }
            val response: CarErrorResponse? = try {
                Gson().fromJson(fixedResponseText, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!",
                )
            }
            // Gson yields null for an empty error body.
            if (response == null) {
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!",
                )
            }
            throw CarApiServiceException(
                response.getErrorTitle(),
                response.getErrorMessage(),
                response.getErrorCode(),
            )
        }
    }

    /**
     * Keeps the HttpResponse so the matching catch can still read the error body.
     */
    internal class ApiServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) :
        ResponseException(exceptionResponse, exceptionResponseText)

    companion object
}
