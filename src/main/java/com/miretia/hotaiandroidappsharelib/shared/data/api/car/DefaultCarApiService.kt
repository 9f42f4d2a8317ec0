/*
 * Implements the car service's HTTP calls on a Ktor client backed by OkHttp, where every endpoint
 * method passes its CarApi route and request object to makeRequest. makeRequest checks
 * connectivity, attaches the stored access token, sends a JSON request and hands the response to
 * transform. transform unwraps a string-encoded body if needed and parses it with Gson into the
 * caller's declared return type. When the call fails with UnauthorizedException, the token is
 * refreshed through oauthApiService and the request is sent a second time. An ApiServerException
 * from either attempt goes to throwServiceException, which parses the error body and rethrows it
 * as CarApiServiceException with the server's title, message and code.
 */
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
 * Holds no token itself: each call reads the access token from the ApiSharedPreferenceStore
 * singleton. The install helpers used while building the client come from OkHttpConfigInstaller.
 */
internal class DefaultCarApiService(
    private val apiConfig: CarApiConfig,
    private val networkUtils: NetworkUtils,
    private val oauthApiService: IOauthApiService
): CarApiService, OkHttpConfigInstaller() {

    /**
     * Carries a failed response and its text; throwServiceException later reads the error body
     * from exception.response rather than from the text passed here.
     */
    class ApiServerException(
        exceptionResponse: HttpResponse,
        exceptionResponseText: String
    ) : ResponseException(exceptionResponse, exceptionResponseText)

    /**
     * Built once per service instance and shared by every endpoint call, so its plugins and
     * validator apply to all routes alike.
     */
    private val client = HttpClient(OkHttp) {
        /**
         * Request and response logging is installed only when apiConfig.debug is set; timeout and
         * Gson setup are always installed.
         */
        if (apiConfig.debug) {
            installLogging()
        }
        installTimeout()
        installGson()
        /**
         * Turns off Ktor's built-in rule that throws on non-2xx statuses, so whether a status
         * fails is decided only by the validator configured below. A response that passes it goes
         * straight to transform, whatever its status.
         */
        expectSuccess = false
        HttpResponseValidator {
            // The validator config is handed to CarApiResponseValidatorSetup; the catch blocks in
            // makeRequest depend on UnauthorizedException and ApiServerException coming out of
            // request execution.
            CarApiResponseValidatorSetup(this)
        }
    }

    /**
     * Yields an empty string instead of null when no token is stored; makeRequest reads the store
     * directly and treats null and empty the same way.
     */
    private fun getAccessToken(): String {
        return ApiSharedPreferenceStore.getInstance().accessToken ?: ""
    }

    /**
     * The annotation only affects Java callers, since Kotlin does not check exceptions; transform
     * is inline and reified so that R keeps its full generic type at each call site.
     */
    @Throws(CarApiServiceException::class)
    private suspend inline fun <reified R : Any> transform(response: HttpResponse): R {
        // The whole body is read as text first, so that the escaped-string wrapping can be
        // detected before parsing.
        val stringResponse = response.body<String>()
        // The server may return the JSON object wrapped as an escaped string
        val convertedResponse = if (stringResponse.startsWith("\"{\\\"")) {
            // Decoding the outer JSON string yields the inner object text; for example, the quoted
            // body "{\"code\":\"0\"}" becomes {"code":"0"}.
            Gson().fromJson(stringResponse, String::class.java)
        } else {
            // Any other body, including empty or non-object text, is passed to the parser
            // unchanged.
            stringResponse
        }

        val result = try {
            // Because this anonymous TypeToken sits in an inline function with a reified R, it
            // captures types such as BaseCarApiGeneralResponse<CRAPP023_Q02Response> in full, so
            // nested fields are parsed into their model classes.
            Gson().fromJson<R>(convertedResponse, object: TypeToken<R>(){}.type)
        } catch (exception: Exception) {
            if (apiConfig.debug) {
                exception.printStackTrace()
            }

            // Any parse failure, such as an HTML error page, collapses to the generic title and
            // message with no error code; the original exception is only printed in debug builds.
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        }
        // Gson returns null for an empty body, so an empty successful reply also ends here instead
        // of producing a null result.
        return result ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
    }

    /**
     * Two checks run before anything is sent: no connection throws NoNetworkException, and a null
     * or empty stored token throws a RuntimeException naming the route. A CarApiServiceException
     * thrown by transform is not caught here and reaches the caller directly.
     */
    @Throws(
        CarApiServiceException::class,
        NoNetworkException::class
    )
    private suspend inline fun <reified R : Any> makeRequest(
        api: CarApi.Api,
        request: Any? = null
    ): R {
        try {
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            val token = ApiSharedPreferenceStore.getInstance().accessToken
            if (token.isNullOrEmpty()) {
                throw RuntimeException(api.route + " accessToken isNullOrEmpty")
            }
            return client.request {
                method = api.method
                // The URL is plain string concatenation, so the slash between the base url and the
                // route must come from one of them.
                url("${apiConfig.url}${api.route}")
                contentType(ContentType.Application.Json)
                // The token is sent as-is under the securityToken header, with no scheme prefix
                // such as Bearer.
                header(AUTHORIZATION_HEADER_NAME, token)
                if (request != null) {
                    // request defaults to null, and in that case the request goes out with no body
                    // at all.
                    setBody(request)
                }
                // This log runs inside the builder of the first attempt only, so the retry after a
                // refresh is not logged.
                Timber.d("client.request: ${apiConfig.url}${api.route}")
            }.let { transform<R>(it) }
        } catch (exception: UnauthorizedException) {
            // Connectivity is checked again because refreshing the token is a network call of its
            // own.
            if (!networkUtils.hasNetworkConnection) {
                throw NoNetworkException()
            }
            // The retry uses the value returned by refreshToken directly and does not read the
            // preference store again.
            val newToken = oauthApiService.refreshToken()
            return if (newToken.isEmpty()) {
                // An empty refresh result ends the call with a RuntimeException, and no retry is
                // made.
                throw RuntimeException(api.route + " newAccessToken isEmpty")
            } else {
                try {
                    // The retry repeats the same method, URL and body. A second
                    // UnauthorizedException is not caught by the sibling catch blocks, so it
                    // reaches the caller unchanged.
                    client.request {
                        method = api.method
                        url("${apiConfig.url}${api.route}")
                        contentType(ContentType.Application.Json)
                        header(AUTHORIZATION_HEADER_NAME, newToken)
                        if (request != null) {
                            setBody(request)
                        }
                    }.let { transform<R>(it) }
                } catch (retryException: ApiServerException) {
                    // throwServiceException returns Nothing, which lets this catch branch
                    // type-check as R.
                    throwServiceException(retryException)
                }
            }
        } catch (exception: ApiServerException) {
            // Server errors from the first attempt are handled the same way as those from the
            // retry.
            throwServiceException(exception)
        }
    }

    /**
     * Reads a failed response's body as a CarErrorResponse and throws its title, message and code
     * as CarApiServiceException.
     */
    private suspend fun throwServiceException(exception: ApiServerException): Nothing {
        // The error body gets the same unwrapping of a string-encoded object that transform
        // applies to successful bodies.
        val stringResponse = exception.response.body<String>()
        val convertedResponse = if (stringResponse.startsWith("\"{\\\"")) {
            Gson().fromJson(stringResponse, String::class.java)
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

            // An error body that is not valid JSON becomes the generic title and message, with no
            // error code.
            throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")
        } ?: throw CarApiServiceException("SERVER EXCEPTION", "UNEXPECTED SERVER RESPONSE!")

        // The title, message and code come from the CarErrorResponse getter extensions, and the
        // code is passed as the third constructor argument.
        val errorTitle = response.getErrorTitle()
        val errorMessage = response.getErrorMessage()
        val errorCode = response.getErrorCode()
        throw CarApiServiceException(errorTitle, errorMessage, errorCode)
    }

    companion object {
        /**
         * Both attempts in makeRequest send the token under this header name.
         */
        private const val AUTHORIZATION_HEADER_NAME = "securityToken"
        private const val ONEID = "ONEID"

        private const val APP_SECURITY_TOKEN = "securityToken"
        private const val WRONG_SERVER_RESPONSE = "UNEXPECTED SERVER RESPONSE!"

        private inline fun HttpRequestBuilder.withContentType() {
            contentType(ContentType.Application.Json)
        }
    }

    /**
     * The declared return type fixes R, so transform parses straight into
     * GetCarInformationResponse. Errors reach the caller as CarApiServiceException,
     * NoNetworkException or RuntimeException.
     */
    override suspend fun getCarInformation(getCarInformationRequest: GetCarInformationRequest): GetCarInformationResponse =
        makeRequest(CarApi.GetCarInformation, getCarInformationRequest)

    /**
     * queryLevelRequest is required here, so a body is always sent.
     */
    override suspend fun queryLevel(
        queryLevelRequest: QueryLevelRequest,
    ): QueryLevelResponse =
        makeRequest(CarApi.QueryLevel, queryLevelRequest)

    /**
     * Like every endpoint here, this adds no checks of its own beyond what makeRequest and
     * transform do.
     */
    override suspend fun getCarHistory(getCarHistoryRequest: GetCarHistoryRequest): GetCarHistoryResponse =
        makeRequest(CarApi.GetCarHistory, getCarHistoryRequest)

    /**
     * Returns the shared CarApiGeneralResponse, so success means only that the reply parsed and
     * passed the client's validator.
     */
    override suspend fun reserveRegularMaintenance(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceRequest
    ): CarApiGeneralResponse =
        makeRequest(CarApi.ReserveRegularMaintenance, reserveRegularMaintenanceRequest)

    /**
     * Same response type as reserveRegularMaintenance; only the request model and the route
     * differ.
     */
    override suspend fun reserveRegularMaintenanceI03(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceI03Request
    ): CarApiGeneralResponse =
        makeRequest(CarApi.ReserveRegularMaintenanceI03, reserveRegularMaintenanceRequest)

    // Sends the request with the stored token, refreshes the token when the server rejects it,
    // and turns server errors into CarApiServiceException.
    override suspend fun editReserveRegularMaintenance(editReserveRegularMaintenanceRequest: EditReserveRegularMaintenanceRequest): CarApiGeneralResponse =
        makeRequest(CarApi.EditReserveRegularMaintenance, editReserveRegularMaintenanceRequest)

    /**
     * Sends the reserve-regular-maintenance request for Lexus. When unauthorized, the token is
     * refreshed and the request sent once more; a server error is turned into a
     * [CarApiServiceException].
     */
    override suspend fun reserveRegularMaintenanceForLexus(
        reserveRegularMaintenanceRequest: ReserveRegularMaintenanceForLexusRequest,
    ): CarApiGeneralResponse =
        makeRequest(CarApi.ReserveRegularMaintenanceForLexus, reserveRegularMaintenanceRequest)

    /**
     * The reply is parsed into GetExtendedMaintainMemoResponse without any further checks.
     */
    override suspend fun getExtendedMaintainMemo(getExtendedMaintainMemoRequest: GetExtendedMaintainMemoRequest): GetExtendedMaintainMemoResponse =
        makeRequest(CarApi.GetExtendedMaintainMemo, getExtendedMaintainMemoRequest)

    // Sends the request with the stored access token. If the token is rejected it is refreshed
    // once and the request is sent again; server errors are parsed as CarErrorResponse.
    override suspend fun getFactoryFreeTimes(getFactoryFreeTimesRequest: GetFactoryFreeTimesRequest): GetFactoryFreeTimesResponse =
        makeRequest(CarApi.GetFactoryFreeTimes, getFactoryFreeTimesRequest)

    /**
     * On UnauthorizedException the call is repeated once with a refreshed token. Server errors
     * on that retry are turned into CarApiServiceException like those of the first call.
     */
    override suspend fun getFactoryFreeTimesForT(getFactoryFreeTimesRequest: GetFactoryFreeTimesRequest): GetFactoryFreeTimesResponse =
        makeRequest(CarApi.GetFactoryFreeTimesForT, getFactoryFreeTimesRequest)

    // Sends the request with the stored token, retries once with a refreshed token when unauthorized,
    // and turns server error bodies into CarApiServiceException.
    override suspend fun getRecommendedMaintenanceContent(
        getRecommendedMaintenanceContentRequest : GetRecommendedMaintenanceContentRequest
    ) : GetRecommendedMaintenanceContentResponse =
        makeRequest(CarApi.GetRecommendedMaintenanceContent, getRecommendedMaintenanceContentRequest)

    // Sends the getReserveDetail request with the stored access token, refreshes the token
    // when it is rejected, and turns the response body into a reserve detail or an error.
    override suspend fun getReserveDetail(getReserveDetailRequest: GetReserveDetailRequest): GetReserveDetailResponse =
        makeRequest(CarApi.GetReserveDetail, getReserveDetailRequest)

    /**
     * Looks up a reservation by work number with its own route and response model, separate from
     * getReserveDetail.
     */
    override suspend fun getReserveDetailByWorkNo(request: GetReserveDetailByWorkNoRequest): GetReserveDetailByWorkNoResponse =
        makeRequest(CarApi.GetReserveDetailByWorkNo, request)

    // 取得車主既有預約明細
    // Sends the request with the stored token, retries with a refreshed token when it is
    // rejected, and turns server errors into a CarApiServiceException.
    override suspend fun getBPReserveDetail(request: CRAPP023_Q02Request): BaseCarApiGeneralResponse<CRAPP023_Q02Response> =
        makeRequest(CarApi.GetBPReserveDetail, request)

    /**
     * The reified parse keeps the generic argument, so the wrapper's payload is parsed as
     * CRAPP023_Q01Response.
     */
    override suspend fun getBPFactoryFreeTimes(request: CRAPP023_Q01Request): BaseCarApiGeneralResponse<CRAPP023_Q01Response> =
        makeRequest(CarApi.GetBPFactoryFreeTimes, request)

    /**
     * Returns the wrapped CRAPP023_I01Response; failures come back as CarApiServiceException with
     * the server's error code when the error body parses.
     */
    override suspend fun reserveBPEval(request: CRAPP023_I01Request): BaseCarApiGeneralResponse<CRAPP023_I01Response> =
        makeRequest(CarApi.ReserveBPEval, request)

    /**
     * Sends Q06 with the stored access token. On UnauthorizedException the token is refreshed and
     * the call is retried exactly once; failures on the retry are not retried again, so there is
     * no loop.
     */
    override suspend fun q06(q06Request: Q06Request): Q06Response =
        makeRequest(CarApi.Q06, q06Request)

    /**
     * Any reply body that parses as CarApiGeneralResponse counts as success here; no further
     * checks are made on its content.
     */
    override suspend fun cancelReserve(cancelReserveRequest: CancelReserveRequest): CarApiGeneralResponse =
        makeRequest(CarApi.CancelReserve, cancelReserveRequest)

    /**
     * The fully qualified return type names the same class as the imported
     * WhetherToAskEDMWillingnessResponse.
     */
    override suspend fun whetherToAskEDMWillingness(
      whetherToAskEDMWillingnessRequest: WhetherToAskEDMWillingnessRequest,
    ): com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.WhetherToAskEDMWillingnessResponse =
        makeRequest(CarApi.WhetherToAskEDMWillingness, whetherToAskEDMWillingnessRequest)

    /**
     * This method is sent to the route constant CarApi.UpdateAskEDMCanAsk.
     */
    override suspend fun updateEDMCanAsk(updateEDMCanAskRequest: UpdateEDMCanAskRequest): CarApiGeneralResponse =
        makeRequest(CarApi.UpdateAskEDMCanAsk, updateEDMCanAskRequest)

    /**
     * The payload is parsed as CheckEngineIsVerifiedResult inside BaseCarApiGeneralResponse, using
     * the route constant CheckEngineNoIsVerified.
     */
    override suspend fun checkEngineIsVerified(request: CheckEngineIsVerifiedRequest): BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult> =
        makeRequest(CarApi.CheckEngineNoIsVerified, request)

    // Sends the car data request; when the token is rejected it refreshes it once and retries,
    // and server error replies are turned into a CarApiServiceException.
    override suspend fun getCarData(data: CRAPP010_Q12Request): BaseCarApiGeneralResponse<CRAPP010_Q12Result> =
        makeRequest(CarApi.GetCarData, data)

    /**
     * Unlike getReserveDetail, this list reply is parsed through the generic
     * BaseCarApiGeneralResponse wrapper.
     */
    override suspend fun getReserveList(getReserveListRequest: GetReserveListRequest): BaseCarApiGeneralResponse<GetReserveListResponse> =
        makeRequest(CarApi.GetReserveList, getReserveListRequest)
}
