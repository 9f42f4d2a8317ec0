package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApi.GetCarData
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Result
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.ContentType
import io.ktor.http.contentType
import timber.log.Timber

/**
 * Car API client that signs each request with the stored access token in the securityToken header.
 */
class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService,
    private val client: HttpClient,
) : OkHttpConfigInstaller(), CarApiService {

    companion object

    // Sends the car data request; when the token is rejected it refreshes it once and retries,
    // and server error replies are turned into a CarApiServiceException.
    override suspend fun getCarData(data: CRAPP010_Q12Request?): BaseCarApiGeneralResponse<CRAPP010_Q12Result> {
        // Fails fast before the token is read or any request is built.
        if (!networkUtils.hasNetworkConnection) throw NoNetworkException()

        val accessToken = ApiSharedPreferenceStore.getInstance().getAccessToken()
        // No request is sent without a stored token; the route in the message identifies the call.
        if (accessToken.isNullOrEmpty()) throw RuntimeException("${GetCarData.route} accessToken isNullOrEmpty")

        return try {
            val builder = HttpRequestBuilder()
            val method = GetCarData.method
            builder.method = method
            val url = apiConfig.url + GetCarData.route
            builder.url(url)
            val contentType = ContentType.Application.Json
            builder.contentType(contentType)
            val securityToken = accessToken
            builder.header("securityToken", securityToken)
            // A null request sends no body at all, not a JSON null.
            if (data != null) builder.setBody<Any>(data)
            val debugLogRequest = apiConfig.url + GetCarData.route
            Timber.d("client.request: $debugLogRequest")
            val httpResp1 =
                HttpStatement(
                    builder,
                    client
                ).execute()
            val response = httpResp1


            // Read as plain text so the payload can be normalized before Gson parses it.
            val apiResponse = response.call.body<String>()

            // Some replies arrive as a JSON object wrapped in a JSON string, e.g.
            // "{\"code\":\"0\"}"; stripping the outer quotes and every backslash turns it into
            // {"code":"0"}. Backslashes inside values are dropped as well.
            val apiResponseFormatted = if (apiResponse.startsWith("\"{\\\"")) {
                apiResponse.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else {
                apiResponse
            }

            // Gson returns null for empty or blank input instead of throwing, so the null check
            // below is still needed.
            val errorResponse: BaseCarApiGeneralResponse<CRAPP010_Q12Result>? = try {
                Gson().fromJson(
                    apiResponseFormatted,
                    object : TypeToken<BaseCarApiGeneralResponse<CRAPP010_Q12Result>>() {}.type
                )
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }

            errorResponse ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: UnauthorizedException) {
            // Network is checked again because the refresh itself needs a connection.
            if (networkUtils.hasNetworkConnection) {
                oauthApiService.refreshToken().let { newAccessToken ->
                    if (newAccessToken.isEmpty()) throw RuntimeException("${GetCarData.route} newAccessToken isEmpty")

                    val builder = HttpRequestBuilder()
                    val method = GetCarData.method
                    builder.method = method
                    val url = apiConfig.url + GetCarData.route
                    builder.url(url)
                    val contentType = ContentType.Application.Json
                    builder.contentType(contentType)
                    val securityToken = newAccessToken
                    builder.header("securityToken", securityToken)
                    if (data != null) builder.setBody<Any>(data)
                    val httpResp2 =
                        HttpStatement(
                            builder,
                            client
                        ).execute()
                    val responseView = httpResp2


                    val apiResponse = responseView.call.body<String>()

                    val apiResponseFormatted = if (apiResponse.startsWith("\"{\\\"")) {
                        apiResponse.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    } else {
                        apiResponse
                    }

                    val errorResponse: BaseCarApiGeneralResponse<CRAPP010_Q12Result>? = try {
                        Gson().fromJson(
                            apiResponseFormatted,
                            object : TypeToken<BaseCarApiGeneralResponse<CRAPP010_Q12Result>>() {}.type
                        )
                    } catch (e: Exception) {
                        if (apiConfig.debug) e.printStackTrace()
                        throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                    }

                    errorResponse ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            } else throw NoNetworkException()
        } catch (e: ApiServerException) {
            val apiResponse = e.response.call.body<String>()

            val apiResponseFormatted = if (apiResponse.startsWith("\"{\\\"")) {
                apiResponse.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else {
                apiResponse
            }

            val errorResponse: CarErrorResponse? = try {
                Gson().fromJson(apiResponseFormatted, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }

            // Server-supplied title, message and code are carried into the exception. If nothing
            // could be parsed, the generic server message is used.
            throw errorResponse?.run { CarApiServiceException(errorTitle, errorMessage, errorCode) }
                ?: CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
    }

    private class ApiServerException(exceptionResponse: HttpResponse, exceptionResponseText: String) :
        ResponseException(exceptionResponse, exceptionResponseText)
}
