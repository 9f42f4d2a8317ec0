package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.BuildConfig
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.CarApi.GetCarData
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CancelReserveRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CheckEngineIsVerifiedRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CheckEngineIsVerifiedResult
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.EditReserveRegularMaintenanceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarHistoryRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarHistoryResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarInformationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetCarInformationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetExtendedMaintainMemoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetExtendedMaintainMemoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetFactoryFreeTimesResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetRecommendedMaintenanceContentRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetRecommendedMaintenanceContentResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailByWorkNoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailByWorkNoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveDetailResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.Q06Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.Q06Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.QueryLevelRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.QueryLevelResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceForLexusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceI03Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.ReserveRegularMaintenanceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.UpdateEDMCanAskRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.errorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorCode
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorMessage
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.getErrorTitle
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Result
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.content.OutgoingContent
import io.ktor.http.contentType
import io.ktor.utils.io.InternalAPI
import java.lang.reflect.Type
import timber.log.Timber

/**
 * Car API client. Every call goes through makeRequest, which adds the session token and turns
 * failures into CarApiServiceException or NoNetworkException.
 */
internal class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService
): CarApiService, OkHttpConfigInstaller() {

    /**
     * Carries the failed HttpResponse so makeRequest can read its body as a CarErrorResponse.
     */
    class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    private val client = HttpClient(OkHttp) {
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()
        /**
         * Ktor does not throw on non-2xx statuses itself, so status handling is left to
         * clientResponseValidator.
         */
        expectSuccess = false
        HttpResponseValidator {
            CarApiResponseValidatorSetup(this)
        }
    }

    private fun getAccessToken(): String {
        return ApiSharedPreferenceStore.getInstance().accessToken ?: ""
    }

    @Throws(CarApiServiceException::class)
    private suspend inline fun <reified R : Any> transform(response: HttpResponse): R {
        val stringResponse = response.body<String>()
        // The server may return the JSON object wrapped as an escaped string
        val convertedResponse = if (stringResponse.startsWith("\"{\\\"")) {
            stringResponse.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
        } else {
            stringResponse
        }

        val result = try {
            // The reified R lets the TypeToken carry the full generic type to Gson, including type
            // arguments such as list element types.
            Gson().fromJson<R>(convertedResponse, object: TypeToken<R>(){}.type)
        } catch (exception: Exception) {
            if (apiConfig.debug) {
                exception.printStackTrace()
            }

            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        // Gson returns null for an empty body, so that case is reported the same way as unparsable
        // JSON.
        return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

    @Throws(
        CarApiServiceException::class,
        NoNetworkException::class
    )
    private suspend inline fun <reified R : Any> makeRequest(
        api: CarApi.Api,
        request: Any? = null
    ): R? {
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // The token goes into the securityToken header as is, with no scheme prefix. A missing
            // or empty token fails before any network call is made.
            val token = ApiSharedPreferenceStore.getInstance().accessToken
            if (token.isNullOrEmpty()) {
                throw RuntimeException(api.route + " accessToken isNullOrEmpty")
            }
            return client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header(AUTHORIZATION_HEADER_NAME, token)
                if (request != null) {
                    setBody(request)
                }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }.let { transform<R>(it) }
        } catch (exception: UnauthorizedException) {
            // Checked again so that going offline reports NoNetworkException rather than a refresh
            // failure.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newToken = oauthApiService.refreshToken()
            return if (newToken.isEmpty()) {
                throw RuntimeException(api.route + " newAccessToken isEmpty")
            } else {
                client.request {
                    method = api.method
                    url("${apiConfig.url}${api.route}")
                    contentType(ContentType.Application.Json)
                    header(AUTHORIZATION_HEADER_NAME, newToken)
                    if (request != null) {
                        setBody(request)
                    }
                }.let { transform<R>(it) }
            }
        } catch (exception: ApiServerException) {
            // Applies the same unwrapping as transform, here to the error body.
            val stringResponse = exception.response.body<String>()
            val convertedResponse = if (stringResponse.startsWith("\"{\\\"")) {
                stringResponse.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                stringResponse
            }

            val response: CarErrorResponse = try {
                Gson().fromJson(
                    convertedResponse,
                    object: TypeToken<CarErrorResponse>(){}.type
                )
            } catch (se: Exception) {
                if (apiConfig.debug) {
                    se.printStackTrace()
                }

                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")

            // Passes the error body's title, message and code on to the caller.
            val errorTitle = response.getErrorTitle()
            val errorMessage = response.getErrorMessage()
            val errorCode = response.getErrorCode()
            throw CarApiServiceException(errorTitle, errorMessage, errorCode)
        }
    }

    companion object {
        private const val AUTHORIZATION_HEADER_NAME = "securityToken"
        private const val ONEID = "ONEID"

        /**
         * Header name that carries the access token on every request.
         */
        private const val APP_SECURITY_TOKEN = "securityToken"
        private const val WRONG_SERVER_RESPONSE = "UNEXPECTED SERVER RESPONSE!"

        private inline fun HttpRequestBuilder.withContentType() {
            contentType(ContentType.Application.Json)
        }
    }

    override suspend fun getCarInformation(getCarInformationRequest: GetCarInformationRequest): GetCarInformationResponse {
      with(CarApi.GetCarInformation) {
        try {
          if (!networkUtils.hasNetworkConnection) {
            throw NoNetworkException()
          }
          val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
          // Checked before the request is built, so no call goes out with a null or empty token.
          if (accessToken.isNullOrEmpty()) {
            throw RuntimeException("${route} accessToken isNullOrEmpty")
          }
          Timber.d("client.request: ${apiConfig.url}${route}")
          val result = client.request {
            // Qualified because inside the request builder a bare method would name the builder's
            // own property, not the one from CarApi.GetCarInformation.
            this.method = this@with.method
            url("${apiConfig.url}${route}")
            contentType(ContentType.Application.Json)
            header("securityToken", accessToken)
            // A null request sends no body at all.
            getCarInformationRequest?.let { setBody<Any>(it) }
          }
          val body = result.body<String>()
          // The server may wrap the JSON object in an escaped string.
          val json = if (body.startsWith("\"{\\\"")) {
            // Turns "{\"id\":1}" into {"id":1}: the outer quotes go and every backslash is removed.
            body.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
          } else {
            body
          }
          val response = try {
            // Every parse failure gets the same generic title and message, and the cause is printed
            // only when debug is on.
            Gson().fromJson<GetCarInformationResponse>(json, object : TypeToken<GetCarInformationResponse>() {}.type)
          } catch (exception: Exception) {
            if (apiConfig.debug) {
              exception.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
          }
          // Gson returns null for empty input, so an empty body also ends up here.
          return response ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: UnauthorizedException) {
          // Retry once with a refreshed token.
          if (!networkUtils.hasNetworkConnection) {
            throw NoNetworkException()
          }
          val newAccessToken = oauthApiService.refreshToken()
          if (newAccessToken.isEmpty()) {
            throw RuntimeException("${route} newAccessToken isEmpty")
          }
          // Anything thrown from here on leaves the function unchanged, since the ApiServerException
          // clause below does not cover errors raised inside this clause.
          val result = client.request {
            // Qualified for the same reason as in the first request.
            this.method = this@with.method
            url("${apiConfig.url}${route}")
            contentType(ContentType.Application.Json)
            header("securityToken", newAccessToken)
            getCarInformationRequest?.let { setBody<Any>(it) }
          }
          val body = result.body<String>()
          val json = if (body.startsWith("\"{\\\"")) {
            body.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
          } else {
            body
          }
          val response = try {
            Gson().fromJson<GetCarInformationResponse>(json, object : TypeToken<GetCarInformationResponse>() {}.type)
          } catch (exception: Exception) {
            if (apiConfig.debug) {
              exception.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
          }
          return response ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: ApiServerException) {
          // The error body is unwrapped the same way as a success body before it is parsed.
          val result = e.response.body<String>()
          val json = if (result.startsWith("\"{\\\"")) {
            result.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
          } else {
            result
          }
          val parsed = try {
            Gson().fromJson<CarErrorResponse>(json, object : TypeToken<CarErrorResponse>() {}.type)
          } catch (exception: Exception) {
            if (apiConfig.debug) {
              exception.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
          }
          val errorResponse = parsed ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
          throw CarApiServiceException(
            errorTitle = errorResponse.getErrorTitle(),
            errorMessage = errorResponse.getErrorMessage(),
            errorCode = errorResponse.getErrorCode()
          )
        }
      }
    }

    override suspend fun queryLevel(
        queryLevelRequest: QueryLevelRequest,
    ): QueryLevelResponse {
        return doRequestQueryLevel(apiConfig, queryLevelRequest)
    }

    // Sends the request with the stored access token; when the server refuses the token,
    // refreshes it once and repeats the request.
    @Throws(NoNetworkException::class)
    private suspend inline fun <reified PayloadType : Any?, reified ReturnType> doRequestQueryLevel(
        apiConfig: CarApiConfig,
        request: PayloadType,
    ): ReturnType {
        val action = CarApi.QueryLevel
        try {
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing token fails before any request is sent, and no refresh is attempted,
            // because this RuntimeException is not caught below.
            if (accessToken.isNullOrEmpty()) throw RuntimeException("${action.route} accessToken isNullOrEmpty")
            Timber.d("client.request: ${apiConfig.url}${action.route}")
            // The body is read as a String and parsed with Gson, so the escaped-string unwrapping
            // can run first.
            return request(apiConfig, action, request, accessToken)
                .body<String>().transform()
        } catch (e: UnauthorizedException) {
            // Refreshing needs the network, so connectivity is checked again before calling the
            // OAuth service.
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) throw RuntimeException("${action.route} newAccessToken isEmpty")
            return request(apiConfig, action, request, newAccessToken)
                .body<String>().transform()
        } catch (e: ApiServerException) {
            // The error body goes through the same transform, so an unreadable error body becomes
            // the generic server exception.
            val carErrorResponse = e.response.body<String>().transform<CarErrorResponse>()
            throw CarApiServiceException(
                carErrorResponse.errorTitle,
                carErrorResponse.errorMessage,
                carErrorResponse.errorCode
            )
        }
    }

    @Throws(NoNetworkException::class)
    private suspend inline fun <reified PayloadType : Any?> request(
        apiConfig: CarApiConfig,
        action: CarApi.Api,
        request: PayloadType,
        accessToken: String
    ): HttpResponse {
        return client.request {
            this.method = action.method
            url("${apiConfig.url}${action.route}")

            withContentType()

            // The token goes in the "securityToken" header, not in Authorization.
            header("securityToken", accessToken)

            // A null payload sends no body. OutgoingContent is passed through unchanged.
            request?.let {
                if (it is OutgoingContent) {
                    setBody(it)
                } else {
                    setBody<Any>(it)
                }
            }
        }
    }

    /**
     * This is inline and reified so that the TypeToken captures the real target type rather than
     * an erased one.
     */
    private inline fun <reified ResultType : Any?> String.transform(): ResultType {
        var responBodyString: String = this

        // The server may send the JSON object as an escaped string; unwrap it.
        if (responBodyString.startsWith("\"{\\\"")) {
            // Every backslash is removed, so "\"{\\\"a\\\":1}\"" becomes {"a":1}, and any
            // backslash inside a value is dropped as well.
            responBodyString =
                responBodyString.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
        }

        // A parse failure and a null result (for example an empty body) both end in the same
        // generic CarApiServiceException.
        return try {
            Gson().fromJson<ResultType>(responBodyString, object : TypeToken<ResultType>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) e.printStackTrace()
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

    override suspend fun getCarHistory(getCarHistoryRequest: GetCarHistoryRequest): GetCarHistoryResponse =
        getCarHistoryRequest.makeRequest(CarApi.GetCarHistory)

    private suspend inline fun <reified T : Any, reified R : Any> T?.makeRequest(api: CarApi.Api): R {
        try {
            if (networkUtils.hasNetworkConnection.not()) {
                throw NoNetworkException()
            }

            val accessToken = ApiSharedPreferenceStore.instance.accessToken
            // Both null and empty tokens fail here, before any request is sent.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }

            Timber.d(
                    "client.request: ${apiConfig.url + api.route}"
            )

            return this.request(api, accessToken).extractData()
        } catch (e: UnauthorizedException) {
            // The refresh call needs the network, so connectivity is checked again before it.
            if (networkUtils.hasNetworkConnection.not()) {
                throw NoNetworkException()
            }
            // The refresh and retry happen only once. A second 401 is thrown from this catch block
            // as UnauthorizedException and reaches the caller.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            return this.request(api, newAccessToken).extractData()
        } catch (e: ApiServerException) {
            // A 4xx error body is parsed into CarErrorResponse. If it doesn't parse, extractData
            // throws the generic "UNEXPECTED SERVER RESPONSE!" exception instead.
            e.response.body<String>()
                .extractData<CarErrorResponse>()
                .let {
                    throw CarApiServiceException(
                        it.errorTitle,
                        it.errorMessage,
                        it.errorCode
                    )
                }
        }
    }

    @Suppress("SpellCheckingInspection")
    private suspend inline fun Any?.request(
        api: CarApi.Api,
        accessToken: String
    ): String {
        val requestBody = this

        return client.request {
            method = api.method
            url(apiConfig.url + api.route)

            contentType(ContentType.Application.Json)
            // The token goes in the securityToken header, not Authorization.
            header("securityToken", accessToken)

            // A null receiver sends the request with no body.
            requestBody?.let {
                setBody(it)
            }
        }.body<String>()
    }

    private inline fun <reified T : Any> String.extractData(): T {
        // The server may return the JSON object wrapped in an escaped string.
        val target = if (this.startsWith("\"{\\\"")) {
            // Example: "{\"id\":1}" becomes {"id":1}. Every backslash is removed, including ones
            // inside string values.
            this.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
        } else {
            this
        }

        val extractedData: T? = try {
            Gson().fromJson(target, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        // Gson returns null for empty input, so null gets the same exception as a parse failure.
        return extractedData
            ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

    override suspend fun reserveRegularMaintenance(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceRequest
    ): CarApiGeneralResponse {
        /**
         * Both the first attempt and the retry take their route and HTTP method from this one
         * value.
         */
        val api: CarApi.Api = CarApi.ReserveRegularMaintenance
        try {
            run {
                run {
                    // Connectivity is checked before the token, so an offline device gets
                    // NoNetworkException even with no token stored.
                    if (!networkUtils.hasNetworkConnection) throw NoNetworkException()

                    // The token is read from preferences on each call; null or empty fails before
                    // any request is sent.
                    val accessToken = ApiSharedPreferenceStore.instance.accessToken
                    if (accessToken.isNullOrEmpty()) {
                        throw RuntimeException("${api.route} accessToken isNullOrEmpty")
                    }

                    val response: HttpResponse = client.request {
                        method = api.method
                        url(apiConfig.url + api.route)
                        contentType(ContentType.Application.Json)
                        header(key = "securityToken", value = accessToken)
                        // A null request sends no body at all rather than a JSON null.
                        run { reserveRegularMaintenanceRequest?.let { setBody<Any>(body = it) } }
                        Timber.d("client.request: ${apiConfig.url}${api.route}")
                    }

                    var respString: String = response.body()

                    // The server may return the JSON object as an escaped string
                    if (respString.startsWith("\"{\\\"")) {
                        // Every backslash is dropped, not only those before quotes. For example,
                        // "{\"a\":\"b\"}" becomes {"a":"b"}.
                        respString = respString
                            .replace("\"{", "{")
                            .replace("}\"", "}")
                            .replace("\\", "")
                    }

                    val result: CarApiGeneralResponse? =
                        try {
                            // Any parse failure is reduced to one generic exception; the cause is
                            // printed only when debug is on.
                            Gson().fromJson<CarApiGeneralResponse>(respString, object : TypeToken<CarApiGeneralResponse>() {}.type)
                        } catch (e: Exception) {
                            run { if (apiConfig.debug) e.printStackTrace() }
                            throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                        }

                    // Gson returns null rather than throwing for an empty body, so this check
                    // covers an empty string.
                    if (result == null) {
                        throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                    }
                    return result
                }
            }
        } catch (e0: UnauthorizedException) {
            run {
                // Connectivity is checked again because the refresh call itself needs the network.
                if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
                val newAccessToken: String = oauthApiService.refreshToken()
                // An empty refreshed token stops the retry instead of sending an empty
                // securityToken header.
                if (newAccessToken.isEmpty()) {
                    throw RuntimeException("${api.route} newAccessToken isEmpty")
                }

                val response: HttpResponse = client.request {
                    method = api.method
                    url(apiConfig.url + api.route)
                    contentType(ContentType.Application.Json)
                    header(key = "securityToken", value = newAccessToken)
                    run { reserveRegularMaintenanceRequest?.let { setBody<Any>(body = it) } }
                }

                var respString: String = response.body()
                if (respString.startsWith("\"{\\\"")) {
                    respString = respString
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
                }

                val result: CarApiGeneralResponse? =
                    try {
                        Gson().fromJson<CarApiGeneralResponse>(respString, object : TypeToken<CarApiGeneralResponse>() {}.type)
                    } catch (e0: Exception) {
                        run { if (apiConfig.debug) e0.printStackTrace() }
                        throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                    }

                if (result == null) {
                    throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                }
                return result
            }
        } catch (e1: ApiServerException) {
            var respString: String = e1.response.body()
            if (respString.startsWith("\"{\\\"")) {
                respString = respString
                    .replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            }

            val result: CarErrorResponse? =
                try {
                    Gson().fromJson<CarErrorResponse>(respString, object : TypeToken<CarErrorResponse>() {}.type)
                } catch (e: Exception) {
                    run { if (apiConfig.debug) e.printStackTrace() }
                    throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
                }

            if (result == null) {
                throw CarApiServiceException(errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!")
            }

            // The server's own code, title and message are passed through in the thrown exception.
            val errorCode: String? = result.errorCode
            val errorTitle: String = result.errorTitle
            val errorMessage: String = result.errorMessage

            throw CarApiServiceException(errorTitle = errorTitle, errorMessage = errorMessage, errorCode = errorCode)
        }
    }

    override suspend fun reserveRegularMaintenanceI03(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceI03Request
    ): CarApiGeneralResponse {
        /**
         * Widened to Any? so the OutgoingContent check compiles. A null request sends no body.
         */
        val request: Any? = reserveRegularMaintenanceRequest
        val api = CarApi.ReserveRegularMaintenanceI03
        return try {
            // Checked before reading the token, so being offline is reported as
            // NoNetworkException.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            val accessToken =
                ApiSharedPreferenceStore.getInstance().accessToken
            // Fails before any request is sent when no token is stored.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }

            val requestBuilder = HttpRequestBuilder().apply {
                method = api.method
                url(apiConfig.url+ api.route)
                contentType(ContentType.Application.Json)
                header(APP_SECURITY_TOKEN, accessToken)
                if (null != request) {
                    // Prebuilt content is attached as is. Anything else is handed to setBody for
                    // serialization.
                    if (request is OutgoingContent) {
                        setBody(request)
                    } else {
                        setBody(request)
                    }
                }
            }

            Timber.d("client.request: ${apiConfig.url + api.route}")
            val res = client.request(requestBuilder).call.response
            var responseText = res.body<String>()
            // The server may send the JSON object wrapped in an escaped JSON string
            if (responseText.startsWith("\"{\\\"")) {
                // Unwraps a JSON object sent as a quoted string, e.g. "{\"code\":\"0\"}" becomes
                // {"code":"0"}. Every backslash in the text is dropped, not only those before
                // quotes.
                responseText =
                    responseText
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
            }
            try {
                // Gson returns null for empty input, so the elvis below turns an empty body into
                // the same exception as a parse failure.
                Gson().fromJson<CarApiGeneralResponse>(
                    responseText, object : TypeToken<CarApiGeneralResponse>() {}.type
                )
            } catch (e: Exception) {
                // The stack trace is printed only when debug is on. Either way, the caller gets
                // the same CarApiServiceException.
                if (!apiConfig.debug) {
                } else {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
            }
                ?: throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
        } catch (e: UnauthorizedException) {
            // Refresh the access token and send the request once more
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            // There is only one retry. Exceptions thrown inside this catch, including a second 401
            // or a 400, are not handled by the sibling catch clauses and leave the method as they
            // are.
            val refreshAccessToken = oauthApiService.refreshToken()
            // An empty refreshed token fails instead of sending a request with a blank header.
            if (refreshAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }

            val requestBuilder = HttpRequestBuilder().apply {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header(APP_SECURITY_TOKEN, refreshAccessToken)
                if (null != request) {
                    if (request is OutgoingContent) {
                        setBody(request)
                    } else {
                        setBody(request)
                    }
                }
            }
            val res = client.request(requestBuilder).call.response
            var responseText = res.body<String>()
            if (responseText.startsWith("\"{\\\"")) {
                responseText =
                    responseText
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
            }
            try {
                Gson().fromJson<CarApiGeneralResponse>(
                    responseText, object : TypeToken<CarApiGeneralResponse>() {}.type
                )
            } catch (e: Exception) {
                if (!apiConfig.debug) {
                } else {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
            }
                ?: throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
        } catch (e: ApiServerException) {
            // The 400 body is parsed as CarErrorResponse, and its title, message and code become
            // the thrown exception.
            var responseText = e.response.body<String>()
            if (responseText.startsWith("\"{\\\"")) {
                responseText =
                    responseText
                        .replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
            }
            val apiResponse = try {
                Gson().fromJson<CarErrorResponse>(
                    responseText, object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (e: Exception) {
                if (!apiConfig.debug) {
                } else {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
            }
                ?: throw CarApiServiceException("SERVER EXCEPTION", WRONG_SERVER_RESPONSE)
            throw CarApiServiceException(
                apiResponse.errorTitle,
                apiResponse.errorMessage,
                apiResponse.errorCode
            )
        }
    }

    // Sends the request with the stored token, refreshes the token when the server rejects it,
    // and turns server errors into CarApiServiceException.
    override suspend fun editReserveRegularMaintenance(editReserveRegularMaintenanceRequest: EditReserveRegularMaintenanceRequest): CarApiGeneralResponse {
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

    /**
     * Sends the reserve-regular-maintenance request for Lexus. When unauthorized, the token is
     * refreshed and the request sent once more; a server error is turned into a
     * [CarApiServiceException].
     */
    override suspend fun reserveRegularMaintenanceForLexus(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceForLexusRequest,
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

    override suspend fun getExtendedMaintainMemo(getExtendedMaintainMemoRequest: GetExtendedMaintainMemoRequest): GetExtendedMaintainMemoResponse {
        val api: CarApi.Api = CarApi.GetExtendedMaintainMemo
        var request: GetExtendedMaintainMemoRequest? = getExtendedMaintainMemoRequest
        val text: String = try {
            if (!networkUtils.hasNetworkConnection)
                throw NoNetworkException()
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing stored token fails at once without attempting a refresh.
            if (accessToken.isNullOrEmpty())
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            Timber.d("client.request: ${apiConfig.url}${api.route}")
            execute(api, request, accessToken).call.body()
        } catch (e: UnauthorizedException) {
            if (!networkUtils.hasNetworkConnection)
                throw NoNetworkException()
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty())
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            // Only one retry with the refreshed token is made. Any exception from this retry,
            // including another UnauthorizedException or an ApiServerException, propagates
            // unchanged.
            execute(api, request, newAccessToken).call.body()
        } catch (e: ApiServerException) {
            // The server may send the JSON wrapped in an escaped string; unwrap it before parsing.
            var text = e.response.call.body<String>()
            if (text.startsWith("\"{\\\"")) {
                text = text.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            }
            var response: CarErrorResponse? = null
            try {
                response = Gson().fromJson<CarErrorResponse?>(
                    text,
                    object : TypeToken<CarErrorResponse>() {}.type
                )
            } catch (e: Exception) {
                // The parse error is replaced by a generic exception, and its stack trace is
                // printed only in debug builds.
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            // Gson returns null for empty input or the literal null, so this is reported like a
            // parse failure.
            if (response == null) {
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            throw CarApiServiceException(
                response.errorTitle,
                response.errorMessage,
                response.errorCode
            )
        }

        var responseText = text
        // The same unwrapping is applied to a successful body, e.g. "{\"a\":1}" becomes {"a":1}.
        // Text not starting with a quote, brace and escaped quote is parsed as it is.
        if (responseText.startsWith("\"{\\\"")) {
            responseText = responseText.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
        }
        var response: GetExtendedMaintainMemoResponse? = null
        try {
            response = Gson().fromJson<GetExtendedMaintainMemoResponse?>(
                responseText,
                object : TypeToken<GetExtendedMaintainMemoResponse>() {}.type
            )
        } catch (e: Exception) {
            // The parse error is replaced by a generic exception, and its stack trace is printed
            // only in debug builds.
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        // Gson returns null for empty input or the literal null, so this is reported like a parse
        // failure.
        if (response == null) {
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        return response
    }

    @OptIn(InternalAPI::class)
    private suspend fun execute(
        api: CarApi.Api,
        body: Any?,
        accessToken: String
    ): HttpResponse {
        val statement = HttpStatement(
            builder = HttpRequestBuilder().apply {
                method = api.method
                url(urlString = "${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                // The token travels in the securityToken header, not in Authorization.
                header("securityToken", accessToken)
                if (body != null) {
                    when(body) {
                        is OutgoingContent -> {
                            setBody(body)
                            // An OutgoingContent body is already encoded, so no body type is kept
                            // for the client's serializers to act on.
                            bodyType = null
                        }
                        else -> setBody(body)
                    }
                }
            },
            client = client
        )
        // The no-argument execute reads the whole response, so the caller can still read the body
        // after it returns.
        return statement.execute()
    }

    // Sends the request with the stored access token. If the token is rejected it is refreshed
    // once and the request is sent again; server errors are parsed as CarErrorResponse.
    override suspend fun getFactoryFreeTimes(getFactoryFreeTimesRequest: GetFactoryFreeTimesRequest): GetFactoryFreeTimesResponse {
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
                val errorTitle = this.getErrorTitle()
                val errorMsg = this.getErrorMessage()
                val errorMsgCode = this.getErrorCode()
                throw CarApiServiceException(errorTitle, errorMsg, errorMsgCode)
            }

            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
    }

    /**
     * On UnauthorizedException the call is repeated once with a refreshed token. Errors thrown
     * during that retry leave the method directly, without going through the
     * ApiServerException handler below.
     */
    override suspend fun getFactoryFreeTimesForT(getFactoryFreeTimesRequest: GetFactoryFreeTimesRequest): GetFactoryFreeTimesResponse {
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

    // Sends the request with the stored token, retries once with a refreshed token when unauthorized,
    // and turns server error bodies into CarApiServiceException.
    override suspend fun getRecommendedMaintenanceContent(
        getRecommendedMaintenanceContentRequest : GetRecommendedMaintenanceContentRequest
    ) : GetRecommendedMaintenanceContentResponse
    {
        val api = CarApi.GetRecommendedMaintenanceContent
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            val apiConfig = apiConfig
            val apiSharedPreferenceStore = ApiSharedPreferenceStore.getInstance()
            val accessToken = apiSharedPreferenceStore.accessToken
            // A missing token fails before any request is sent. This RuntimeException is not
            // handled by the catch clauses below.
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            val client : HttpClient = client
            val response = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(io.ktor.http.ContentType.Application.Json)
                header("securityToken", accessToken)
                // A null request is sent with no body at all.
                if (getRecommendedMaintenanceContentRequest != null) {
                    setBody<Any>(getRecommendedMaintenanceContentRequest)
                }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }
            val responseText = response.body<String>()
            // Some responses arrive as a JSON object wrapped in a string literal, e.g.
            // "{\"a\":1}". Stripping the outer quotes and every backslash turns it into {"a":1}.
            // Plain JSON is passed through unchanged.
            val responseTextMassage = if (responseText.startsWith("\"{\\\"")) {
                responseText
                    .replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else
                responseText
            val getRecommendedMaintenanceContentResponse : GetRecommendedMaintenanceContentResponse? = try {
                Gson().fromJson(responseTextMassage, object : TypeToken<GetRecommendedMaintenanceContentResponse?>() {}.type)
            } catch (exception : Exception) {
                if(apiConfig.debug)
                    exception.printStackTrace()
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            // Gson returns null for an empty body, which is reported the same as unparseable JSON.
            if (getRecommendedMaintenanceContentResponse == null)
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            return getRecommendedMaintenanceContentResponse
        }
        catch (unauthorizedException : UnauthorizedException) {
            // Checked again so an offline device fails fast instead of attempting the token
            // refresh.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }

            val oauthApiService = oauthApiService
            // Only one retry happens. Exceptions from this second request are not caught by the
            // sibling handlers below, so a repeated UnauthorizedException or ApiServerException
            // reaches the caller.
            val newAccessToken : String = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            val client = client
            val response = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(io.ktor.http.ContentType.Application.Json)
                header("securityToken", newAccessToken)
                if (getRecommendedMaintenanceContentRequest != null) {
                    setBody<Any>(getRecommendedMaintenanceContentRequest)
                }
            }
            val responseText = response.body<String>()
            val responseTextMassage = if (responseText.startsWith("\"{\\\"")) {
                responseText
                    .replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else
                responseText
            val getRecommendedMaintenanceContentResponse : GetRecommendedMaintenanceContentResponse? = try {
                Gson().fromJson(responseTextMassage, object : TypeToken<GetRecommendedMaintenanceContentResponse?>() {}.type)
            } catch (exception : Exception) {
                if(apiConfig.debug)
                    exception.printStackTrace()
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            if (getRecommendedMaintenanceContentResponse == null)
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            return getRecommendedMaintenanceContentResponse
        }
        catch (apiServerException : ApiServerException) {
            // Carries the failed response so this handler can read the server's error body.
            val responseText = apiServerException.response.body<String>()
            val responseTextMassage = if (responseText.startsWith("\"{\\\"")) {
                responseText
                .replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
                } else
                    responseText

            // Uses the same unwrapping as the success path before mapping to CarErrorResponse.
            val errorResponse  : CarErrorResponse? = try {
                Gson().fromJson(responseTextMassage, object : TypeToken<CarErrorResponse?>() {}.type)
            }
            catch (exception : Exception) {
                if(apiConfig.debug)
                    exception.printStackTrace()
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            // The error body supplies the title, message and code. If it parses to null (an empty
            // body), a generic server error is thrown instead.
            if (errorResponse != null) {
                throw CarApiServiceException(errorResponse.getErrorTitle(),errorResponse.getErrorMessage(), errorResponse.getErrorCode())
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
    }

    // Sends the getReserveDetail request with the stored access token, refreshes the token
    // when it is rejected, and turns the response body into a reserve detail or an error.
    override suspend fun getReserveDetail(getReserveDetailRequest: GetReserveDetailRequest): GetReserveDetailResponse {
        val api = CarApi.GetReserveDetail
        suspend fun send(securityToken: String) = client.request {
            method = api.method
            url("${apiConfig.url}${api.route}")
            contentType(ContentType.Application.Json)
            header("securityToken", securityToken)
            // When the request is null, no body is sent at all.
            getReserveDetailRequest?.let { setBody<Any>(getReserveDetailRequest) }
        }
        // Unwraps a JSON object that the server sent as an escaped JSON string.
        fun clean(text: String) = if (text.startsWith("\"{\\\"")) {
            text.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
        } else {
            text
        }

        val response = try {
            if (networkUtils.hasNetworkConnection) {
                ApiSharedPreferenceStore.instance.accessToken.let { token ->
                    if (token.isNullOrEmpty()) {
                        // A missing stored token fails at once, without a request or a token
                        // refresh.
                        throw RuntimeException("${api.route} accessToken isNullOrEmpty")
                    } else {
                        Timber.d("client.request: ${apiConfig.url}${api.route}")
                        // The body is read as a String, not parsed directly, so clean() can run on
                        // it before Gson sees it.
                        send(token).call.body<String>()
                    }
                }
            } else {
                throw NoNetworkException()
            }
        } catch (e: ApiServerException) {
            // The error body is parsed into the title, message and code of the thrown exception.
            val errorText = e.response.body<String>()
            (try {
                Gson().fromJson<CarErrorResponse>(clean(errorText), object : TypeToken<CarErrorResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
                    ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")).let { errorResponse ->
                throw CarApiServiceException(
                        errorResponse.errorTitle,
                        errorResponse.errorMessage,
                        errorResponse.errorCode
                )
            }
        } catch (e: UnauthorizedException) {
            // The token is refreshed and the request sent again only once. Any exception from that
            // second send leaves this method, because the sibling catch for ApiServerException
            // does not cover it.
            if (networkUtils.hasNetworkConnection) {
                val newAccessToken = oauthApiService.refreshToken()
                if (newAccessToken.isNotEmpty()) {
                    send(newAccessToken).call.body<String>()
                } else {
                    throw RuntimeException("${api.route} newAccessToken isEmpty")
                }
            } else {
                throw NoNetworkException()
            }
        }

        return try {
            Gson().fromJson<GetReserveDetailResponse>(clean(response), object : TypeToken<GetReserveDetailResponse>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
                ?: throw  CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

    override suspend fun getReserveDetailByWorkNo(request: GetReserveDetailByWorkNoRequest): GetReserveDetailByWorkNoResponse {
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

    // 取得車主既有預約明細
    // Sends the request with the stored token, retries with a refreshed token when it is
    // rejected, and turns server errors into a CarApiServiceException.
    override suspend fun getBPReserveDetail(request: CRAPP023_Q02Request): BaseCarApiGeneralResponse<CRAPP023_Q02Response> {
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

    override suspend fun getBPFactoryFreeTimes(request: CRAPP023_Q01Request): BaseCarApiGeneralResponse<CRAPP023_Q01Response> {
      val api = CarApi.GetBPFactoryFreeTimes
      val response: String = try {
        // Checked before reading the token, so being offline reports NoNetworkException rather than
        // a missing-token error.
        if (!networkUtils.hasNetworkConnection) {
          throw NoNetworkException()
        }

        val accessToken: String? = ApiSharedPreferenceStore.getInstance().accessToken
        if (accessToken.isNullOrEmpty()) {
          throw RuntimeException("${api.route} accessToken isNullOrEmpty")
        }

        val response: HttpResponse = client.request(apiConfig.url + api.route) {
          method = api.method

          contentType(ContentType.Application.Json)
          header("securityToken", accessToken)

          // A null request sends no body at all.
          if (request != null) {
            setBody<Any>(request)
          }
          Timber.d("client.request: ${apiConfig.url}${api.route}")
        }
        response.body<String>()

      } catch (unauthorizedException: UnauthorizedException) {

        // Only one retry: an UnauthorizedException from this second request is not caught here and
        // reaches the caller.
        if (!networkUtils.hasNetworkConnection) {
          throw NoNetworkException()
        }
        val newAccessToken: String = oauthApiService.refreshToken()
        if (newAccessToken.isEmpty()) {
          throw RuntimeException("${api.route} newAccessToken isEmpty")
        }

        val response: HttpResponse = client.request(apiConfig.url + api.route) {
          method = api.method

          contentType(ContentType.Application.Json)
          header("securityToken", newAccessToken)

          if (request != null) {
            setBody<Any>(request)
          }
        }
        response.body<String>()

      } catch (e: ApiServerException) {

        // The server may send the JSON object as an escaped string; unwrap it before parsing.
        val error: String = e.response.body<String>()
        // For example, "{\"code\":\"1\"}" becomes {"code":"1"}. Every backslash in the body is
        // removed, not only those before quotes.
        val refined = if (error.startsWith("\"{\\\"")) {
          error.replace("\"{", "{")
            .replace("}\"", "}")
            .replace(
              "\\",
              ""
            )
        } else {
          error
        }

        val errorResponse: CarErrorResponse? = try {
          Gson().fromJson(refined, object : TypeToken<CarErrorResponse>() {}.type)
        } catch (e: Exception) {
          // The parse error is printed only in debug; the caller always gets the same generic
          // exception.
          if (apiConfig.debug) {
            e.printStackTrace()
          }
          throw CarApiServiceException(
            errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!"
          )
        }

        // Gson returns null for an empty body, so that case also reports an unexpected response.
        if (errorResponse == null) {
          throw CarApiServiceException(
            errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!"
          )
        } else {
          throw CarApiServiceException(
            errorTitle = errorResponse.errorTitle,
            errorMessage = errorResponse.errorMessage,
            errorCode = errorResponse.errorCode
          )
        }
      }

      // The server may send the JSON object as an escaped string; unwrap it before parsing.
      val refined = if (response.startsWith("\"{\\\"")) {
        response.replace("\"{", "{").replace("}\"", "}")
          .replace("\\", "")
      } else {
        response
      }

      val result: BaseCarApiGeneralResponse<CRAPP023_Q01Response>? = try {
        Gson().fromJson(refined, object : TypeToken<BaseCarApiGeneralResponse<CRAPP023_Q01Response>>() {}.type)
      } catch (e: Exception) {
        if (apiConfig.debug) {
          e.printStackTrace()
        }
        throw CarApiServiceException(
          errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!"
        )
      }
      // An empty success body parses to null and is reported like malformed JSON.
      return result ?: throw CarApiServiceException(
        errorTitle = "SERVER EXCEPTION", errorMessage = "UNEXPECTED SERVER RESPONSE!"
      )
    }

    override suspend fun reserveBPEval(request: CRAPP023_I01Request): BaseCarApiGeneralResponse<CRAPP023_I01Response> {
        val api = CarApi.ReserveBPEval

        suspend fun send(accessToken: String): HttpResponse {
            return client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", accessToken)
                // With a null request the call is sent with no body.
                if (request != null) {
                    setBody<Any>(request)
                }
            }
        }

        fun<T> parse(text: String, type: Type): T {
            // The server may wrap the JSON body in an escaped string; unwrap it before parsing.
            val parseText = if (text.startsWith("\"{\\\"")) {
                text.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\","")
            } else {
                text
            }
            // Gson yields null for empty input, so a parse failure and a null result both end in
            // the same CarApiServiceException.
            return try {
                Gson().fromJson<T>(parseText, type)
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        /**
         * Returns Nothing, so the catch branch that calls it needs no return value.
         */
        suspend fun handleApiServerException(response: HttpResponse): Nothing {
            val obj = parse<CarErrorResponse>(response.body(), (
                object : TypeToken<CarErrorResponse>(){}.type
            ))
            throw CarApiServiceException(obj.getErrorTitle(), obj.getErrorMessage(), obj.getErrorCode())
        }

        try {
            // Fails fast when offline, before the stored token is read or a request is built.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
            if (accessToken.isNullOrEmpty()) {
                throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            }
            Timber.d("client.request: ${apiConfig.url}${api.route}")
            return parse(send(accessToken).body(), (
                object : TypeToken<BaseCarApiGeneralResponse<CRAPP023_I01Response>>(){}.type
            ))
        } catch (ex: UnauthorizedException) {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) {
                throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            return parse(send(newAccessToken).body(), (
                object : TypeToken<BaseCarApiGeneralResponse<CRAPP023_I01Response>>(){}.type
            ))
        } catch (ex: ApiServerException) {
            handleApiServerException(ex.response)
        }
    }

    /**
     * Sends Q06 with the stored access token. On UnauthorizedException the token is refreshed and
     * the call is retried exactly once; failures on the retry propagate unchanged, so there is no
     * loop.
     */
    override suspend fun q06(q06Request: Q06Request): Q06Response {
        val request = q06Request
        val api: CarApi.Api = CarApi.Q06

        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val securityToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A RuntimeException is not caught by either handler below, so a missing token fails
            // at once and never triggers a refresh.
            if (securityToken.isNullOrEmpty()) throw RuntimeException("${api.route} accessToken isNullOrEmpty")

            val response = client.request {
                method = api.method
                url(apiConfig.url + api.route)
                contentType(ContentType.Application.Json)
                header("securityToken", securityToken)
                // A null request sends no body at all rather than a JSON null.
                if (request != null) {
                    setBody<Any>(request)
                }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }

            // The server may return the JSON wrapped as an escaped string
            var responseBody = response.body<String>()
            // Unwraps a body sent as an escaped JSON string, e.g. "{\"a\":1}" becomes {"a":1}.
            // Every backslash in the body is removed, not only those around quotes.
            if (responseBody.startsWith("\"{\\\"")) {
                responseBody = responseBody.replace("\"{", "{")
                responseBody = responseBody.replace("}\"", "}")
                responseBody = responseBody.replace("\\", "")
            }

            // Parse failures and a null result both surface as the same generic
            // CarApiServiceException. The stack trace is printed only when apiConfig.debug is set.
            val result: Q06Response? = try {
                Gson().fromJson<Q06Response>(responseBody, object : TypeToken<Q06Response>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) {
                    e.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } catch (e: UnauthorizedException) {
            // Refresh the token and retry below
        } catch (e: ApiServerException) {
            // Error bodies may be wrapped the same way, so they get the same unwrapping before
            // being parsed as CarErrorResponse.
            var errorBody = e.response.body<String>()
            if (errorBody.startsWith("\"{\\\"")) {
                errorBody = errorBody.replace("\"{", "{")
                errorBody = errorBody.replace("}\"", "}")
                errorBody = errorBody.replace("\\", "")
            }

            val errorResponse: CarErrorResponse? = try {
                Gson().fromJson<CarErrorResponse>(errorBody, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (ex: Exception) {
                if (apiConfig.debug) {
                    ex.printStackTrace()
                }
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            if (errorResponse == null) {
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }

            val title = errorResponse.getErrorTitle()
            val message = errorResponse.getErrorMessage()
            val code = errorResponse.getErrorCode()

            // Server-supplied title, message and code replace the generic exception so callers can
            // show the server's error.
            throw CarApiServiceException(title, message, code)
        }

        /**
         * Checked again because the first attempt may have taken long enough for the connection to
         * drop before the refresh call.
         */
        if (!networkUtils.hasNetworkConnection) {
            throw NoNetworkException()
        }
        /**
         * Reached only after the catch for UnauthorizedException above, because every other path
         * in the try returns or throws.
         */
        val securityToken = oauthApiService.refreshToken()
        if (securityToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")

        val response = client.request {
            method = api.method
            url(apiConfig.url + api.route)
            contentType(ContentType.Application.Json)
            header("securityToken", securityToken)
            if (request != null) {
                setBody<Any>(request)
            }
        }

        var responseBody = response.body<String>()
        if (responseBody.startsWith("\"{\\\"")) {
            responseBody = responseBody.replace("\"{", "{")
            responseBody = responseBody.replace("}\"", "}")
            responseBody = responseBody.replace("\\", "")
        }

        val result: Q06Response? = try {
            Gson().fromJson<Q06Response>(responseBody, object : TypeToken<Q06Response>() {}.type)
        } catch (e: Exception) {
            if (apiConfig.debug) {
                e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

    override suspend fun cancelReserve(cancelReserveRequest: CancelReserveRequest): CarApiGeneralResponse {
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

    override suspend fun whetherToAskEDMWillingness(
      whetherToAskEDMWillingnessRequest: WhetherToAskEDMWillingnessRequest,
    ): com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessResponse {
      val api: CarApi.Api = CarApi.WhetherToAskEDMWillingness

      try {
        // Checked before the token, so an offline device gets NoNetworkException even with no stored
        // token.
        if (!networkUtils.hasNetworkConnection) {
          throw NoNetworkException()
        }
        ApiSharedPreferenceStore.getInstance().accessToken.run {
          if (isNullOrEmpty()) {
            throw RuntimeException("${api.route} accessToken isNullOrEmpty")
          }
          val accessToken = this

          val jsonElement = client.request {
            method = api.method
            url(apiConfig.url.plus(api.route))
            contentType(ContentType.Application.Json)
            header("securityToken", accessToken)
            if (whetherToAskEDMWillingnessRequest != null) {
              // A null request sends no body.
              setBody<Any>(whetherToAskEDMWillingnessRequest)
            }
            Timber.d("client.request: ${apiConfig.url}${api.route}")
          }.body<String>().let {
            // unwrap a JSON object that was sent as an escaped string
            if (it.startsWith("\"{\\\"")) {
              // For example, the quoted body "{\"code\":\"0\"}" becomes {"code":"0"}. Every
              // backslash is dropped, not only those before quotes.
              it.replace("\"{", "{")
                .replace("}\"", "}")
                .replace("\\", "")
            } else it
          }

          // parse json response
          val response: WhetherToAskEDMWillingnessResponse? = try {
            // Gson returns null for an empty body. The elvis below turns that into the same
            // CarApiServiceException as a parse failure.
            Gson().fromJson(jsonElement, object : TypeToken<WhetherToAskEDMWillingnessResponse>() {}.type)
          } catch (e: Exception) {
            if (apiConfig.debug) {
              e.printStackTrace()
            }
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
          }
          // Inside run, return exits whetherToAskEDMWillingness itself, not just the block.
          return response
            ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
      } catch (e: UnauthorizedException) { // unauthorized
        // refresh token
        if (networkUtils.hasNetworkConnection) {
          // Retries once with a refreshed token. Anything the retry throws, including another
          // UnauthorizedException or an ApiServerException, leaves this method, because sibling
          // catch blocks do not cover exceptions raised inside a catch block.
          oauthApiService.refreshToken().run {
            if (isEmpty()) {
              // An empty refreshed token stops the retry before any request is made.
              throw RuntimeException("${api.route} newAccessToken isEmpty")
            }
            val newAccessToken = this

            val jsonElement = client.request {
              method = api.method
              url(apiConfig.url.plus(api.route))
              contentType(ContentType.Application.Json)
              header("securityToken", newAccessToken)
              if (whetherToAskEDMWillingnessRequest != null) {
                setBody<Any>(whetherToAskEDMWillingnessRequest)
              }
            }.body<String>().let {
              if (it.startsWith("\"{\\\"")) {
                it.replace("\"{", "{")
                  .replace("}\"", "}")
                  .replace("\\", "")
              } else it
            }

            // parse json response
            val response: WhetherToAskEDMWillingnessResponse? = try {
              Gson().fromJson(jsonElement, object : TypeToken<WhetherToAskEDMWillingnessResponse>() {}.type)
            } catch (ex: Exception) {
              if (apiConfig.debug) {
                ex.printStackTrace()
              }
              throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            return response
              ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
          }
        } else {
          throw NoNetworkException()
        }
      } catch (e: ApiServerException) { // server error
        val jsonElement = e.response.body<String>().let {
          if (it.startsWith("\"{\\\"")) {
            it.replace("\"{", "{")
              .replace("}\"", "}")
              .replace("\\", "")
          } else it
        }

        // parse json response
        val response: CarErrorResponse? = try {
          // An empty error body gives null here and is reported like an unparsable one.
          Gson().fromJson(jsonElement, object : TypeToken<CarErrorResponse>() {}.type)
        } catch (ex: Exception) {
          if (apiConfig.debug) {
            ex.printStackTrace()
          }
          throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        if (response == null) {
          throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        // A server error always ends as an exception carrying the title, message and code taken from
        // the CarErrorResponse.
        throw CarApiServiceException(response.getErrorTitle(), response.getErrorMessage(), response.getErrorCode())
      }
    }

    /**
     * Sends the request once and retries once with a refreshed token on UnauthorizedException.
     * Server error bodies are turned into CarApiServiceException.
     */
    override suspend fun updateEDMCanAsk(updateEDMCanAskRequest: UpdateEDMCanAskRequest): CarApiGeneralResponse {
        val api: CarApi.Api = CarApi.UpdateAskEDMCanAsk
        try {
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            val securityToken = ApiSharedPreferenceStore.getInstance().accessToken
            // A missing token throws a plain RuntimeException rather than UnauthorizedException,
            // so no refresh is attempted.
            if (securityToken.isNullOrEmpty()) throw RuntimeException("${api.route} accessToken isNullOrEmpty")
            val response = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", securityToken)
                // A null request sends no body at all.
                updateEDMCanAskRequest?.let { setBody<Any>(it) }
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }
            var bodyString = response.body<String>()
            // The server may return the JSON object wrapped in an escaped string.
            bodyString = if (bodyString.startsWith("\"{\\\"")) {
                // Unwraps a JSON object sent as a quoted string. For example "{\"code\":\"0\"}"
                // becomes {"code":"0"}. This strips every backslash in the body, not only the
                // quote escapes.
                bodyString.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                bodyString
            }
            // Gson returns null for an empty body, so null is treated as a malformed response just
            // like a parse failure.
            return (try {
                Gson().fromJson<CarApiGeneralResponse>(bodyString, object : TypeToken<CarApiGeneralResponse>() {}.type)
            } catch (error: Exception) {
                if (apiConfig.debug) error.printStackTrace()
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!"
                )
            }) ?: throw CarApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
        } catch (e: UnauthorizedException) {
            // Retry once with a refreshed access token.
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            // The refreshed token is used only for this retry. Whatever refreshToken throws
            // propagates unchanged.
            val newAccessToken = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")
            // Exceptions thrown inside this catch block are not handled by the catch blocks below.
            // A second UnauthorizedException or ApiServerException propagates without another
            // retry or error-body parsing.
            val refreshResponse = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", newAccessToken)
                updateEDMCanAskRequest?.let { setBody<Any>(it) }
            }
            val bodyString = refreshResponse.body<String>()
            val refreshedBody = if (bodyString.startsWith("\"{\\\"")) {
                bodyString.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                bodyString
            }
            return (try {
                Gson().fromJson<CarApiGeneralResponse>(refreshedBody, object : TypeToken<CarApiGeneralResponse>() {}.type)
            } catch (error: Exception) {
                if (apiConfig.debug) error.printStackTrace()
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!"
                )
            }) ?: throw CarApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
        } catch (e: ApiServerException) {
            // The error body goes through the same unwrapping as a successful body before it is
            // parsed as CarErrorResponse.
            var bodyString = e.response.body<String>()
            bodyString = if (bodyString.startsWith("\"{\\\"")) {
                bodyString.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                bodyString
            }
            val errorResponse = (try {
                Gson().fromJson<CarErrorResponse>(bodyString, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (error: Exception) {
                if (apiConfig.debug) error.printStackTrace()
                throw CarApiServiceException(
                    "SERVER EXCEPTION",
                    "UNEXPECTED SERVER RESPONSE!"
                )
            }) ?: throw CarApiServiceException(
                "SERVER EXCEPTION",
                "UNEXPECTED SERVER RESPONSE!"
            )
            // Always throws here, carrying the server's title, message and code to the caller.
            throw CarApiServiceException(
                errorResponse.errorTitle,
                errorResponse.errorMessage,
                errorResponse.errorCode
            )
        }
    }

    override suspend fun checkEngineIsVerified(request: CheckEngineIsVerifiedRequest): BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult> {

        fun makeRequestResult(text: String?): BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult> {
            return text?.let {
                // A body that arrives as a JSON string wrapping an object is unwrapped before
                // parsing. For example, "{\"code\":\"0\"}" becomes {"code":"0"}. Every backslash
                // is removed, not just the escaped quotes.
                val transformedText = if (it.startsWith("\"{\\\"")) {
                    it.replace("\"{", "{")
                        .replace("}\"", "}")
                        .replace("\\", "")
                } else {
                    it
                }
                try {
                    Gson().fromJson<BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult>>(
                        transformedText,
                        object : TypeToken<BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult>>() {}.type
                    )
                } catch (e: Exception) {
                    // Any parse failure is turned into the generic CarApiServiceException. The
                    // stack trace is printed only in debug builds.
                    if (apiConfig.debug) e.printStackTrace()
                    throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
                }
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        val api = CarApi.CheckEngineNoIsVerified

        //一般 access
        var text: String? = null
        /**
         * A server error is held here and handled after the try, so it is rethrown as
         * CarApiServiceException.
         */
        var serverException: ApiServerException? = null

        try {
            // With no connection, NoNetworkException leaves this function without any request
            // being made.
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()

            val accessToken: String? = ApiSharedPreferenceStore.getInstance().run { accessToken }
            // A missing stored token fails here without trying a refresh.
            if (accessToken.isNullOrEmpty()) throw RuntimeException("${api.route} accessToken isNullOrEmpty")

            val response: HttpResponse = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", accessToken)
                // When request is null, no body is sent.
                request?.let { setBody<Any>(it) }
                Timber.d("client.request: " + apiConfig.url + api.route)
            }

            text = response.body<String>()
        } catch (_: UnauthorizedException) {

            //重新refresh取得 AccessToken
            if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
            // After UnauthorizedException the token is refreshed and the call is retried once.
            // Errors thrown by this retry are not caught by the sibling catch below, so they
            // propagate unchanged.
            val newAccessToken: String = oauthApiService.refreshToken()
            if (newAccessToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")

            val response: HttpResponse = client.request {
                method = api.method
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                header("securityToken", newAccessToken)
                request?.let { setBody<Any>(it) }
            }
            text = response.body<String>()

        } catch (e: ApiServerException) {
            serverException = e
        }


        serverException?.let { e ->
            val errorText = e.response.body<String>()
            val transformedErrorText = if (errorText.startsWith("\"{\\\"")) {
                errorText.replace("\"{", "{")
                    .replace("}\"", "}")
                    .replace("\\", "")
            } else {
                errorText
            }
            // Gson returns null for empty input, which ends in the generic exception below.
            val errorResponse: CarErrorResponse? = try {
                Gson().fromJson(transformedErrorText, object : TypeToken<CarErrorResponse>() {}.type)
            } catch (e: Exception) {
                if (apiConfig.debug) e.printStackTrace()
                throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
            }
            errorResponse?.let {
                throw CarApiServiceException(it.errorTitle, it.errorMessage, it.errorCode)
            } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }

        /**
         * A null text, or one that can't be parsed, throws CarApiServiceException instead of
         * returning.
         */
        return makeRequestResult(text)
    }

    // Sends the car data request; when the token is rejected it refreshes it once and retries,
    // and server error replies are turned into a CarApiServiceException.
    override suspend fun getCarData(data: CRAPP010_Q12Request): BaseCarApiGeneralResponse<CRAPP010_Q12Result> {
        // Fails fast before the token is read or any request is built.
        if (!networkUtils.hasNetworkConnection) throw NoNetworkException()

        val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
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

    /**
     * Each nested catch (e: Exception) shadows the outer catch's e, so that warning is silenced
     * here.
     */
    @Suppress("NAME_SHADOWING")
    override suspend fun getReserveList(getReserveListRequest: GetReserveListRequest): BaseCarApiGeneralResponse<GetReserveListResponse> {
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
}
