package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailByWorkNoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailByWorkNoResponse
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
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType

import timber.log.Timber

class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService
) : OkHttpConfigInstaller(), CarApiService {

    /**
     * The client is created once per service instance and shared by the first attempt and the
     * retry.
     */
    private val client = HttpClient(OkHttp) {
        installDefaultJsonConfig()
        if (apiConfig.debug) {
            install(Logging) {
                logger = Logger.DEFAULT
                // BODY level logs headers as well as bodies, so securityToken appears in the debug
                // log.
                level = LogLevel.BODY
            }
        }
        HttpResponseValidator {
            handleResponseExceptionWithRequest { cause, request ->
                when (cause) {
                    is ResponseException -> {
                        if (apiConfig.debug) {
                            Timber.e(cause)
                        }
                        // Mapped to UnauthorizedException so getReserveDetailByWorkNo can refresh
                        // the token and retry.
                        if ((cause as ResponseException).response.status == HttpStatusCode.Unauthorized) {
                            throw UnauthorizedException((cause as ResponseException).response)
                        } else {
                            // A 202 response is not rethrown here.
                            if (cause.response.status != HttpStatusCode.Accepted) {
                                throw ApiServerException(
                                    (cause as ResponseException).response,
                                    (cause as ResponseException).response.bodyAsText()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Private, so only this class can throw or catch it. It carries every error response except
     * 401 and 202, and its body is parsed as CarErrorResponse.
     */
    private class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    companion object

    override suspend fun getReserveDetailByWorkNo(request: GetReserveDetailByWorkNoRequest?): GetReserveDetailByWorkNoResponse {
        val api = CarApi.GetReserveDetailByWorkNo
        try {
            // Checked before the token, so an offline device gets NoNetworkException even when no
            // token is stored.
            if(!networkUtils.hasNetworkConnection){
                throw NoNetworkException()
            }

            val accessToken = ApiSharedPreferenceStore.instance.accessToken
            // A missing token fails here without sending a request.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }

            val responseText = client.prepareRequest {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", accessToken)
                Timber.d("client.request: ${apiConfig.url}${api.route}")
                if (request != null) {
                    setBody<Any>(request)
                }
            }.execute().body<String>()

            // A JSON object sent back as an escaped JSON string is unwrapped before parsing
            val json = if (responseText.startsWith("\"{\\\"")) {
                // Turns an escaped JSON string into an object, e.g. "{\"a\":1}" becomes {"a":1}.
                // Every backslash is removed, including ones inside values.
                responseText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else {
                responseText
            }
            val result: GetReserveDetailByWorkNoResponse? = try {
                Gson().fromJson(json, object : TypeToken<GetReserveDetailByWorkNoResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            // Gson returns null for an empty body, which is reported the same way as unparseable
            // JSON.
            return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")

        }catch (ex: UnauthorizedException){
            if(!networkUtils.hasNetworkConnection){
                throw NoNetworkException()
            }
            val newAccessToken = oauthApiService.refreshToken()
            // An empty refreshed token fails here instead of retrying with a blank header.
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            val responseText = client.prepareRequest {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                if (request != null) {
                    setBody<Any>(request)
                }
                header("securityToken", newAccessToken)
            }.execute().body<String>()

            val json = if (responseText.startsWith("\"{\\\"")) {
                responseText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else {
                responseText
            }
            val result: GetReserveDetailByWorkNoResponse? = try {
                Gson().fromJson(json, object : TypeToken<GetReserveDetailByWorkNoResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")

        } catch(ex: ApiServerException){
            // The error body goes through the same unwrapping as a success body. The server's
            // title, message and code are then passed on in CarApiServiceException.
            val responseText = ex.response.body<String>()
            val json = if (responseText.startsWith("\"{\\\"")) {
                responseText.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
            } else {
                responseText
            }
            val parsed: CarErrorResponse? = try {
                Gson().fromJson(json, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            val response = parsed
                ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            throw CarApiServiceException(
                response.errorTitle,
                response.errorMessage,
                response.errorCode
            )
        }
    }

}
