/*
 * Sends calls to a middle HTTP service and turns each reply into a typed result, a raw body or an
 * exception. Every endpoint method goes through tpiRequest, which checks connectivity, reads the
 * stored access token and calls send. send builds the request from a TpiMiddleApi.Api route, the
 * config headers and an optional bearer token. ResponseValidator runs on every reply inside the
 * client, so errors are thrown before the body reaches transform, Gson or the caller. A 401 leads
 * tpiRequest to refresh the token through the injected oauth service and resend once.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.OkHttpConfigInstaller
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUsersResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.BaseAddCarUserResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetBindCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.MochiCloudServiceResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.MochiCloudErrorResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.BaseOauthResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.*
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.call.save
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import timber.log.Timber

/**
 * Builds its HTTP client once at construction, and every call of this instance shares it; the
 * connectivity checker is read before each send and before any refresh.
 */
class DefaultTpiMiddleApiService(
    private val apiConfig: TpiMiddleApiConfig,
    private val oauthApiService: IOauthApiService,
    private val networkUtils: NetworkUtils
) : OkHttpConfigInstaller(), TpiMiddleApiService {

    private val client: HttpClient = HttpClient(OkHttp) {
        // Request and response logging is installed only when apiConfig.debug is true; timeouts
        // and Gson are always installed.
        if (apiConfig.debug) installLogging()
        installTimeout()
        installGson()
        // Automatic status checks are off, so ResponseValidator alone decides which statuses
        // throw.
        expectSuccess = false
        // The validator throws from inside client.request, so an UnauthorizedException leaves send
        // directly, which is what the catch in tpiRequest depends on.
        HttpResponseValidator(ResponseValidator)
    }

    /**
     * Hands back the same instance given to the constructor, so callers see the base URLs and
     * headers that send uses.
     */
    override fun getApiConfig(): TpiMiddleApiConfig = apiConfig

    override fun getOauthApiService(): IOauthApiService = oauthApiService

    /**
     * Unwraps a body sent as a JSON string literal, then parses it with the full generic type. A
     * parse failure becomes TpiMiddleApiServiceException with the parser's message.
     */
    private suspend inline fun <reified T> HttpResponse.transform(): T {
        // Reads the whole body as text first, because it may need unwrapping before the typed
        // parse.
        val rawJson: String = body()
        // Matches a body that is a JSON string holding an escaped object, such as "{\"a\":1}" in
        // quotes; decoding it as a String yields {"a":1}. Only an object wrapped this way is
        // unwrapped, and a quoted array passes through unchanged.
        val json = if (rawJson.startsWith("\"{\\\"")) {
            Gson().fromJson(rawJson, String::class.java)
        } else {
            rawJson
        }
        try {
            // Because T is reified, the anonymous TypeToken keeps nested type arguments such as
            // BaseCenterAPIResponse<List<GetParkingInfoResponseItem>>, so list items are parsed as
            // those classes and not as maps.
            return Gson().fromJson(json, object : TypeToken<T>() {}.type)
        } catch (e: Exception) {
            // A parser exception with no message produces the text "null" here.
            throw TpiMiddleApiServiceException(e.message.toString())
        }
    }

    /**
     * Builds and executes one request with no retry; status handling happens in ResponseValidator
     * before this returns.
     */
    private suspend fun send(
        api: TpiMiddleApi.Api,
        request: Any?,
        parameters: Map<String, String>,
        accessToken: String?
    ): HttpResponse {
        // No separator is added between base and route, so the base URL must end where the route
        // begins.
        val baseUrl = if (api.onChargeUrl) apiConfig.chargeUrl else apiConfig.url
        return client.request {
            method = api.method
            url(baseUrl + api.route)
            // Map entries always become query parameters, even on POST routes that also carry a
            // JSON body.
            parameters.forEach { (name, value) -> parameter(name, value) }
            header(BRAND_HEADER_NAME, apiConfig.brand)
            header(APP_ID_HEADER_NAME, apiConfig.appId)
            // A null or empty token omits the Authorization header entirely, which is how calls
            // before sign-in go out.
            if (!accessToken.isNullOrEmpty()) {
                header(AUTHORIZATION_HEADER_NAME, "Bearer $accessToken")
            }
            // GET requests carry neither content type nor body; any other method sends JSON, with
            // EmptyContent when no request object is given.
            if (api.method != HttpMethod.Get) {
                contentType(ContentType.Application.Json)
                setBody(request ?: EmptyContent)
            }
        }
    }

    /**
     * Sends one call of TpiMiddleApi. A 401 with a stored token refreshes the token and sends the
     * call once more; a second 401 reaches the caller as UnauthorizedException.
     */
    private suspend fun tpiRequest(
        api: TpiMiddleApi.Api,
        request: Any? = null,
        parameters: Map<String, String> = emptyMap()
    ): HttpResponse {
        // Fails fast with NoNetworkException before reading the token or touching the client.
        if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
        // The token is read once per call; the retry below uses the refreshed value directly
        // instead of reading the store again.
        val accessToken = ApiSharedPreferenceStore.getInstance().accessToken
        try {
            // Returns only when ResponseValidator let the reply through (status below 300); every
            // other exception propagates unchanged.
            return send(api, request, parameters, accessToken)
        } catch (e: UnauthorizedException) {
            // Calls made before sign-in have no token to refresh.
            if (accessToken.isNullOrEmpty()) throw e
        }
        // Connectivity is checked again because the refresh is a network call of its own.
        if (!networkUtils.hasNetworkConnection) throw NoNetworkException()
        val newAccessToken = oauthApiService.refreshToken()
        // An empty refreshed token stops the call with a RuntimeException naming the route,
        // without a second send.
        if (newAccessToken.isEmpty()) throw RuntimeException("${api.route} newAccessToken isEmpty")
        return send(api, request, parameters, newAccessToken)
    }

    override suspend fun getOauthToken(request: GetOauthTokenRequest): GetOauthTokenResponse {
        // Reads the body as text and parses it with OauthTokenType so that data is typed as
        // GetOauthTokenResponse.
        val response: BaseOauthResponse<GetOauthTokenResponse>? = Gson().fromJson(
            tpiRequest(TpiMiddleApi.GetOauthToken, request).body<String>(),
            OauthTokenType().type
        )
        // A reply without tokens, or with a return code, is a failed sign-in.
        @Suppress("SENSELESS_COMPARISON")
        if (response == null || response.data == null || response.rtnCode != 0) {
            // With a null reply the message falls back to an empty string and the code to null;
            // otherwise the code is rtnCode as text, for example "5".
            throw OauthTokenFailException(response?.msg.orEmpty(), response?.rtnCode?.toString())
        }
        return response.data
    }

    /**
     * Returns the body text unparsed, so the caller decides how to read it.
     */
    override suspend fun getRepairItems(request: GetRepairItemsRequest): String =
        tpiRequest(TpiMiddleApi.GetRepairItems, request).body()

    override suspend fun getServicePoint(request: GetServicePointRequest): FetchServicePointResponse =
        tpiRequest(TpiMiddleApi.GetServicePoint, request).transform()

    override suspend fun searchServicePoint(request: SearchServicePointRequest): FetchServicePointResponse =
        tpiRequest(TpiMiddleApi.SearchServicePoint, request).transform()

    override suspend fun getGasStation(request: GetGasStationRequest): GetGasStationResponse =
        tpiRequest(TpiMiddleApi.GetGasStation, request).transform()

    override suspend fun searchGasStation(request: SearchGasStationRequest): SearchGasStationResponse =
        tpiRequest(TpiMiddleApi.SearchGasStation, request).transform()

    override suspend fun getMainPageAd(): GetMainPageAdResponse =
        tpiRequest(TpiMiddleApi.GetMainPageAd).transform()

    override suspend fun getBannerAds(brand: String, category: String): GetBannerAdResponse =
        tpiRequest(
            TpiMiddleApi.GetBannerAds,
            parameters = mapOf("brand" to brand, "category" to category)
        ).transform()

    /**
     * Returns the raw response; reaching the caller already means the status was below 300.
     */
    override suspend fun adBannerRecord(bannerId: String): HttpResponse =
        tpiRequest(TpiMiddleApi.AdBannerRecord, parameters = mapOf("bannerId" to bannerId))

    override suspend fun coverdBannerRecord(bannerId: String): HttpResponse =
        tpiRequest(TpiMiddleApi.CoverdBannerRecord, parameters = mapOf("bannerId" to bannerId))

    override suspend fun getCarSecretaryPageAd(): GetCarSecretaryPageAdResponse =
        tpiRequest(TpiMiddleApi.GetCarSecretaryPageAd).transform()

    override suspend fun coverCarSecretaryBannerRecord(bannerId: String): HttpResponse =
        tpiRequest(TpiMiddleApi.CoverCarSecretaryBannerRecord, parameters = mapOf("bannerId" to bannerId))

    override suspend fun getCityArea(): GetCityAreaResponse =
        tpiRequest(TpiMiddleApi.GetCityArea).transform()

    override suspend fun getPlaceInfo(request: GetPlaceInfoRequest): GetPlaceInfoResponse =
        tpiRequest(TpiMiddleApi.GetPlaceInfo, request).transform()

    override suspend fun getParkingInfo(
        data: GetParkingInfoRequest
    ): BaseCenterAPIResponse<List<GetParkingInfoResponseItem>> =
        tpiRequest(TpiMiddleApi.GetParkingInfo, data).transform()

    override suspend fun getSingleParkingLot(id: String): BaseCenterAPIResponse<GetParkingInfoResponseItem> =
        tpiRequest(TpiMiddleApi.GetSingleParkingLot, parameters = mapOf("id" to id)).transform()

    override suspend fun searchParkingLots(
        request: SearchParkingLotsRequest
    ): BaseCenterAPIResponse<List<GetParkingInfoResponseItem>> =
        tpiRequest(TpiMiddleApi.SearchParkingLots, request).transform()

    override suspend fun getParkingInfoDetail(data: GetParkingInfoDetailRequest): GetParkingInfoDetailResponse =
        tpiRequest(TpiMiddleApi.GetParkingInfoDetail, data).transform()

    override suspend fun getCarWashTerms(): BaseCenterAPIResponse<GetWashCarTermsResponse> =
        tpiRequest(TpiMiddleApi.GetCarWashTerms).transform()

    override suspend fun addCarWashTerms(oneId: String): BaseCenterAPIResponse<Boolean> =
        tpiRequest(TpiMiddleApi.AddCarWashTerms, parameters = mapOf("oneId" to oneId)).transform()

    override suspend fun getTermsVersion(): GetTermResponse =
        tpiRequest(TpiMiddleApi.GetTermsVersion).transform()

    override suspend fun getTermsContent(): GetTermResponse =
        tpiRequest(TpiMiddleApi.GetTermsContent).transform()

    /**
     * The reply must be a top-level JSON array, parsed into a list of GetPayRecordResponse.
     */
    override suspend fun getPayRecord(request: GetPayRecordRequest): List<GetPayRecordResponse> =
        tpiRequest(TpiMiddleApi.GetPayRecord, request).transform()

    override suspend fun syncDefaultCard(request: SyncDefaultCardRequest): HttpResponse =
        tpiRequest(TpiMiddleApi.SyncDefaultCard, request)

    override suspend fun getTerm(versionName: GetTermsRequest): GetTermResponse =
        tpiRequest(TpiMiddleApi.GetTerm, versionName).transform()

    override suspend fun getIsParkingPay(carNumber: String): GetIsParkingPayResponse? =
        tpiRequest(TpiMiddleApi.GetIsParkingPay, parameters = mapOf("carNumber" to carNumber)).transform()

    override suspend fun getAppVersion(appVersion: String): GetAppVersionResponse =
        tpiRequest(TpiMiddleApi.GetAppVersion, parameters = mapOf("appVersion" to appVersion)).transform()

    override suspend fun syncFcmRegisterId(request: SyncFcmRegisterIdRequest): HttpResponse =
        tpiRequest(TpiMiddleApi.SyncFcmRegisterId, request)

    override suspend fun syncFcmRegisterIdV2(request: SyncFcmRegisterIdV2Request): HttpResponse =
        tpiRequest(TpiMiddleApi.SyncFcmRegisterIdV2, request)

    override suspend fun getFcmRegisterId(oneId: String): BaseCenterAPIResponse<GetFcmRegisterIdResponse> =
        tpiRequest(TpiMiddleApi.GetFcmRegisterId, parameters = mapOf("oneId" to oneId)).transform()

    override suspend fun getUTagGoMemberTerms(): BaseCenterAPIResponse<Boolean> =
        tpiRequest(TpiMiddleApi.GetUTagGoMemberTerms).transform()

    override suspend fun agreeUTagGoMemberTerms(oneId: String): BaseCenterAPIResponse<Boolean> =
        tpiRequest(TpiMiddleApi.AgreeUTagGoMemberTerms, parameters = mapOf("oneId" to oneId)).transform()

    override suspend fun getParkingToken(userId: String): BaseCenterAPIResponse<GetParkingTokenResponse> =
        tpiRequest(TpiMiddleApi.GetParkingToken, parameters = mapOf("userId" to userId)).transform()

    override suspend fun getBindCar(getBindCarRequest: GetBindCarRequest): BaseCenterAPIResponse<List<GetBindCarResponse>> =
        tpiRequest(TpiMiddleApi.GetBindCar, getBindCarRequest).transform()

    /**
     * The reply is discarded, but a failing status still throws from ResponseValidator.
     */
    override suspend fun syncUnBindCar(licenseNumber: String) {
        tpiRequest(TpiMiddleApi.SyncUnBindCar, parameters = mapOf("licenseNumber" to licenseNumber))
    }

    override suspend fun syncBindCar(licenseNumber: String): BaseCenterAPIResponse<SyncBindCarResponse> =
        tpiRequest(TpiMiddleApi.SyncBindCar, parameters = mapOf("licenseNumber" to licenseNumber)).transform()

    override suspend fun getInbox(oneId: String): BaseCenterAPIResponse<InboxData> =
        tpiRequest(TpiMiddleApi.GetInbox, parameters = mapOf("oneId" to oneId)).transform()

    override suspend fun setRead(request: UpdateReadRequest): HttpResponse =
        tpiRequest(TpiMiddleApi.SetRead, request)

    /**
     * The argument is sent as the pushId query parameter.
     */
    override suspend fun ReadRecord(parameter: String): HttpResponse =
        tpiRequest(TpiMiddleApi.ReadRecord, parameters = mapOf("pushId" to parameter))

    override suspend fun updCardTokenId(status: String): HttpResponse =
        tpiRequest(TpiMiddleApi.UpdCardTokenId, parameters = mapOf("status" to status))

    override suspend fun addUsers(addCarUserRequest: AddCarUserRequest): AddCarUsersResponse =
        tpiRequest(TpiMiddleApi.AddCarUser, addCarUserRequest).transform()

    override suspend fun addCarUserWithEditing(request: AddCarUserWithEditingRequest): AddCarUserWithEditingResponse? =
        tpiRequest(TpiMiddleApi.AddCarUserWithEditing, request).transform()

    override suspend fun deleteInbox(request: UpdateReadRequest): HttpResponse =
        tpiRequest(TpiMiddleApi.DeleteInbox, request)

    override suspend fun getUnRead(): BaseCenterAPIResponse<UnReadResponse> =
        tpiRequest(TpiMiddleApi.GetUnRead).transform()

    override suspend fun getReserveTimeOnHino(request: HinoReserveTimeRequest): HinoEchoResponse<List<HinoReserveTimeResponse>> =
        tpiRequest(TpiMiddleApi.GetReserveTimeOnHino, request).transform()

    override suspend fun getRemindDataOnHino(request: HinoBasePersonalRequest): HinoEchoResponse<List<HinoGetRemindDataResponse>> =
        tpiRequest(TpiMiddleApi.GetRemindDataOnHino, request).transform()

    override suspend fun checkInvoiceOnHino(request: HinoCheckInvoiceRequest): HinoEchoResponse<List<Any>> =
        tpiRequest(TpiMiddleApi.CheckInvoiceOnHino, request).transform()

    override suspend fun checkReserveOnHino(request: HinoGetCarMaintenanceStateRequest): HinoEchoResponse<List<HinoCheckReserveResponse>> =
        tpiRequest(TpiMiddleApi.CheckReserveOnHino, request).transform()

    override suspend fun consumptionRecordOnHino(request: HinoBasePersonalRequest): HinoEchoResponse<List<HinoPayRecordResponse>> =
        tpiRequest(TpiMiddleApi.ConsumptionRecordOnHino, request).transform()

    override suspend fun getBranchListOnHino(request: HinoGetBranchListRequest): HinoEchoResponse<List<HinoGetBranchListResponse>> =
        tpiRequest(TpiMiddleApi.GetBranchListOnHino, request).transform()

    override suspend fun getCarInformationOnHino(request: HinoGetCarInformationRequest): HinoEchoResponse<List<HinoGetCarInformationResponse>> =
        tpiRequest(TpiMiddleApi.GetCarInformationOnHino, request).transform()

    override suspend fun getReturnDetailOnHino(request: HinoGetReturnDetailRequestHino): HinoEchoResponse<List<HinoGetReturnDetailResponse>> =
        tpiRequest(TpiMiddleApi.GetReturnDetailOnHino, request).transform()

    override suspend fun getReturnListOnHino(request: HinoGetCarInformationRequest): HinoEchoResponse<List<HinoGetReturnListResponse>> =
        tpiRequest(TpiMiddleApi.GetReturnListOnHino, request).transform()

    override suspend fun transactionReservationOnHino(request: HinoTransReservationRequest): HinoEchoResponse<List<HinoTransReservationResponse>> =
        tpiRequest(TpiMiddleApi.TransactionReservationOnHino, request).transform()

    override suspend fun setMyCarOnHino(request: HinoSetMyCarRequest): HinoEchoResponse<List<HinoSetMyCarResponse>> =
        tpiRequest(TpiMiddleApi.SetMyCarOnHino, request).transform()

    override suspend fun cancelReservationOnHino(request: HinoCancelReservationRequest): HinoEchoResponse<List<Any>> =
        tpiRequest(TpiMiddleApi.CancelReservationOnHino, request).transform()

    override suspend fun GetCarMaintenanceStateOnHino(request: HinoGetCarMaintenanceStateRequest): HinoEchoResponse<List<HinoGetCarMaintenanceStateResponse>> =
        tpiRequest(TpiMiddleApi.GetCarMaintenanceStateOnHino, request).transform()

    override suspend fun getAddSuccessNotify(): HttpResponse =
        tpiRequest(TpiMiddleApi.GetAddSuccessNotify)

    override suspend fun qryCarUser(): BaseCenterAPIResponse<BaseAddCarUserResponse> =
        tpiRequest(TpiMiddleApi.QryCarUser).transform()

    override suspend fun getKwAdminAreaInfo(): GetKwAdminAreaInfoResponse =
        tpiRequest(TpiMiddleApi.GetKwAdminAreaInfo).transform()

    /**
     * Header names sent by send on every request; Authorization is added only when a token is
     * present.
     */
    companion object {
        private const val BRAND_HEADER_NAME = "Brand"
        private const val APP_ID_HEADER_NAME = "APP_ID"
        private const val AUTHORIZATION_HEADER_NAME = "Authorization"
    }


    /**
     * A named subclass keeps the generic type of data, which Gson would lose to erasure with a
     * plain class token.
     */
    private class OauthTokenType: TypeToken<BaseOauthResponse<GetOauthTokenResponse>>() {
    }

    /**
     * Installed as the client's response validator; it lets statuses below 300 through and turns
     * each other status into an exception that carries the body text.
     */
    private object ResponseValidator : (HttpCallValidatorConfig) -> Unit {

        override fun invoke(config: HttpCallValidatorConfig) {

            config.validateResponse { response: HttpResponse ->

                val statusCode = response.status.value
                if (statusCode < 300) return@validateResponse


                // save buffers the whole call in memory, so the body read here can still be read
                // from the response carried by the thrown exception.
                val clientException = response.call.save().response
                var exceptionResponseText = clientException.bodyAsText()


                when (statusCode) {

                    // tpiRequest catches this to refresh the token; on the resend it reaches the
                    // caller.
                    401 -> throw UnauthorizedException(clientException, exceptionResponseText)

                    422 -> {


                        var cleanText = exceptionResponseText
                        // Matches any URL containing AddCarUser, which includes
                        // AddCarUserWithEditing.
                        if (clientException.request.url.toString().contains("AddCarUser")) {
                            val values =
                                Gson().fromJson(
                                    cleanText,
                                    MochiCloudServiceResponse::class.java
                                )
                            // When error or its message is null, the message becomes the text
                            // "null".
                            cleanText =
                                values
                                    .getDetailObject()
                                    .error?.message.toString()
                        }
                        // The status goes with the message as text, here "422".
                        throw TpiMiddleApiServiceException(cleanText, statusCode.toString())
                    }

                    400 -> {


                        // On this route the body may hold a quoted, escaped JSON object, which is
                        // stripped to plain JSON before parsing.
                        if (response.call.request.url.toString().contains("AddCarUserWithEditing")) {
                            try {
                                // Worked example: {"errors":"{\"x\":1}"} loses its backslashes to
                                // give {"errors":"{"x":1}"}, then the quote-brace replacements
                                // yield {"errors":{"x":1}}.
                                val cleanText = exceptionResponseText.replace("\\n", "")
                                    .replace("\\", "")
                                    .replace("\"{", "{")
                                    .replace("}\"", "}")
                                val obj = Gson().fromJson<MochiCloudErrorResponse>(
                                    cleanText,
                                    object : TypeToken<MochiCloudErrorResponse>() {}.type
                                )
                                // first() throws on an empty error list; the catch below then
                                // keeps the raw body as the message.
                                exceptionResponseText = obj.errors.error.first().error.message
                                // Besides setting the message, this error code clears the stored
                                // parkingEmail to an empty string.
                                if (obj.errors.error.first().error.code == "email_is_already_used") {
                                    ApiSharedPreferenceStore.getInstance().parkingEmail = ""
                                }
                            } catch (e: Exception) {
                                // Any parse failure is only logged, and the unparsed body becomes
                                // the exception message.
                                Timber.d(e.toString())
                            }
                        }
                        // The default-card sync's refusal is the middle service's reply; its text is errorMessage.
                        if (response.call.request.url.toString().contains("SyncDefaultCard")) {
                            // A JSON reply without errorMessage keeps the raw text; a body that is
                            // not valid JSON makes Gson throw here instead, with no catch.
                            exceptionResponseText = Gson().fromJson(exceptionResponseText, BaseCenterAPIResponse::class.java)
                                ?.errorMessage ?: exceptionResponseText
                        }
                        if (response.call.request.url.toString()
                                .contains("UpdCardTokenId")
                        ) {
                            // Same unescaping as above except the \n step, without a try, so a
                            // parse failure escapes the validator.
                            exceptionResponseText =
                                exceptionResponseText.replace("\\", "").replace("\"{", "{")
                                    .replace("}\"", "}")
                            exceptionResponseText = Gson().fromJson<MochiCloudErrorResponse.Errors.TpiError>(
                                exceptionResponseText,
                                object :
                                    TypeToken<MochiCloudErrorResponse.Errors.TpiError>() {}.type
                            ).error.message
                        }

                        // Every 400 ends here with code "400", whether or not a route-specific
                        // message was extracted.
                        throw TpiMiddleApiServiceException(
                            exceptionResponseText,
                            statusCode.toString()
                        )
                    }

                    else -> {
                        // Every other status of 300 or more, for example 500, becomes a
                        // ResponseException that carries the saved response and its text.
                        throw ResponseException(clientException, exceptionResponseText)


                    }
                }
            }
        }
    }
}
