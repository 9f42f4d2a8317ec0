/*
 * Declares the contract callers use to reach a remote service. Its methods map a request model, a
 * few plain strings, or nothing at all to a typed result, so callers depend on this interface
 * rather than on an HTTP client. Apart from getApiConfig and getOauthApiService, every member is a
 * suspend function and must be called from a coroutine. Results come back in four shapes:
 * dedicated response models, BaseCenterAPIResponse<T> envelopes, HinoEchoResponse<List<T>>
 * wrappers for the Hino group, and raw Ktor HttpResponse objects left undecoded. The interface
 * itself declares no shared state and no required call order.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle

import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUserWithEditingResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.AddCarUsersResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.BaseAddCarUserResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetBindCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model.GetOauthTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.BaseCenterAPIResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.FetchServicePointResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetAppVersionResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetBannerAdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetBindCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetCarSecretaryPageAdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetCityAreaResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetFcmRegisterIdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetGasStationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetGasStationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetIsParkingPayResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetKwAdminAreaInfoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetMainPageAdResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoDetailRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoDetailResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingInfoResponseItem
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetParkingTokenResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetPayRecordRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetPayRecordResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetPlaceInfoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetPlaceInfoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetRepairItemsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetServicePointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetTermResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetTermsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.GetWashCarTermsResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoBasePersonalRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoCancelReservationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoCheckInvoiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoCheckReserveResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoEchoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetBranchListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetBranchListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarInformationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarInformationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarMaintenanceStateRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetCarMaintenanceStateResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetRemindDataResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetReturnDetailRequestHino
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetReturnDetailResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoGetReturnListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoPayRecordResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoReserveTimeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoReserveTimeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoSetMyCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoSetMyCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoTransReservationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.HinoTransReservationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.InboxData
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SearchGasStationRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SearchGasStationResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SearchParkingLotsRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SearchServicePointRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncBindCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncDefaultCardRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncFcmRegisterIdRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.SyncFcmRegisterIdV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.UnReadResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model.UpdateReadRequest

import io.ktor.client.statement.HttpResponse

interface TpiMiddleApiService {
    /**
     * Config
     */
    fun getApiConfig() :TpiMiddleApiConfig;

    /**
     * 取得 OAuth API Service
     */
    fun getOauthApiService(): IOauthApiService

    /***
     * Get OAuth token
     * @param request GetOauthTokenRequest
     * @return GetOauthTokenResponse
     */
    suspend fun getOauthToken(request: GetOauthTokenRequest): GetOauthTokenResponse

    /***
     * Get repair items
     * @param request GetRepairItemsRequest
     * @return String
     */
    suspend fun getRepairItems(request: GetRepairItemsRequest): String

    /***
     * Get service Point
     * @param request GetServicePointRequest
     * @return FetchServicePointResponse
     */
    suspend fun getServicePoint(request: GetServicePointRequest): FetchServicePointResponse

    /***
     * Search service Point
     * @param request SearchServicePointRequest
     * @return FetchServicePointResponse
     */
    suspend fun searchServicePoint(request: SearchServicePointRequest): FetchServicePointResponse

    /***
     * Get Gas station
     * @param request GetGasStationRequest
     * @return GetGasStationResponse
     */
    suspend fun getGasStation(request: GetGasStationRequest): GetGasStationResponse

    /***
     * Search Gas station
     * @param request SearchGasStationRequest
     * @return SearchGasStationResponse
     */
    suspend fun searchGasStation(request: SearchGasStationRequest): SearchGasStationResponse

    /**
     * Takes no arguments, unlike getBannerAds, which narrows its result by brand and category
     * strings passed straight through.
     */
    suspend fun getMainPageAd(): GetMainPageAdResponse

    /**
     * Both parameters are plain Strings, so swapping brand and category still compiles.
     */
    suspend fun getBannerAds(
        brand: String, category: String
    ): GetBannerAdResponse


    /**
     * Returns the raw HttpResponse rather than a decoded model, so anything the caller needs, such
     * as the status, must be read from it directly.
     */
    suspend fun adBannerRecord(
        bannerId: String
    ): HttpResponse

    /**
     * Same shape as adBannerRecord, taking one bannerId and returning a raw HttpResponse; the
     * interface tells the two apart only by name.
     */
    suspend fun coverdBannerRecord(
        bannerId: String
    ): HttpResponse

    /**
     * The car secretary page has its own ad model, separate from GetMainPageAdResponse, and its
     * record call is coverCarSecretaryBannerRecord.
     */
    suspend fun getCarSecretaryPageAd(): GetCarSecretaryPageAdResponse

    /**
     * Pairs with getCarSecretaryPageAd and returns the undecoded HttpResponse.
     */
    suspend fun coverCarSecretaryBannerRecord(
        bannerId: String
    ): HttpResponse

    /**
     * Has no parameters, so any filtering of the returned city areas is left to the caller.
     */
    suspend fun getCityArea(): GetCityAreaResponse

    suspend fun getPlaceInfo(
        request: GetPlaceInfoRequest
    ): GetPlaceInfoResponse

    /**
     * The items sit inside BaseCenterAPIResponse, so callers must unwrap the envelope first;
     * getSingleParkingLot and searchParkingLots reuse the same item type.
     */
    suspend fun getParkingInfo(
        data: GetParkingInfoRequest
    ): BaseCenterAPIResponse<List<GetParkingInfoResponseItem>>

    /**
     * Looks up one lot by id and returns the same GetParkingInfoResponseItem used in the list
     * results, so list and single views can share one model.
     */
    suspend fun getSingleParkingLot(
        id: String
    ): BaseCenterAPIResponse<GetParkingInfoResponseItem>

    /**
     * Same result shape as getParkingInfo, but driven by a SearchParkingLotsRequest.
     */
    suspend fun searchParkingLots(
        request: SearchParkingLotsRequest
    ): BaseCenterAPIResponse<List<GetParkingInfoResponseItem>>

    /**
     * Unlike the other parking calls, this returns its own detail model without the
     * BaseCenterAPIResponse envelope.
     */
    suspend fun getParkingInfoDetail(
        data: GetParkingInfoDetailRequest
    ): GetParkingInfoDetailResponse

    // Car washing
    suspend fun getCarWashTerms(): BaseCenterAPIResponse<GetWashCarTermsResponse>

    /**
     * The Boolean inside the envelope is the only result, and oneId is the sole identity passed.
     */
    suspend fun addCarWashTerms(oneId: String): BaseCenterAPIResponse<Boolean>

    /**
     * Takes no arguments yet returns GetTermResponse, the same type returned by getTermsContent
     * and by getTerm.
     */
    suspend fun getTermsVersion(): GetTermResponse

    /**
     * Shares its return type with getTermsVersion, so the two results are told apart only by which
     * method was called.
     */
    suspend fun getTermsContent(): GetTermResponse

    /**
     * The result is a non-null bare List with no BaseCenterAPIResponse envelope.
     */
    suspend fun getPayRecord(request: GetPayRecordRequest): List<GetPayRecordResponse>
    /**
     * Returns the raw HttpResponse, so no decoded confirmation is typed here.
     */
    suspend fun syncDefaultCard(request: SyncDefaultCardRequest): HttpResponse
    @Throws(NoNetworkException::class, TpiMiddleApiServiceException::class)
    suspend fun getTerm(versionName: GetTermsRequest): GetTermResponse

    /**
     * The result is nullable, so callers must handle a null response as well as a value.
     */
    suspend fun getIsParkingPay(carNumber: String): GetIsParkingPayResponse?

    suspend fun getAppVersion(appVersion: String): GetAppVersionResponse

    /**
     * Declares the same two exceptions as getTerm and returns the undecoded HttpResponse.
     */
    @Throws(NoNetworkException::class, TpiMiddleApiServiceException::class)
    suspend fun syncFcmRegisterId(request: SyncFcmRegisterIdRequest): HttpResponse

    /**
     * Kept beside syncFcmRegisterId with its own request type; both declare the same exceptions.
     */
    @Throws(NoNetworkException::class, TpiMiddleApiServiceException::class)
    suspend fun syncFcmRegisterIdV2(request: SyncFcmRegisterIdV2Request): HttpResponse

    /**
     * Reads back a registration keyed by oneId inside BaseCenterAPIResponse, unlike the two sync
     * calls above, which return raw responses.
     */
    suspend fun getFcmRegisterId(oneId: String): BaseCenterAPIResponse<GetFcmRegisterIdResponse>

    /**
     * Takes no oneId, unlike agreeUTagGoMemberTerms, so the Boolean it returns is not tied to an
     * id the caller passes.
     */
    suspend fun getUTagGoMemberTerms(): BaseCenterAPIResponse<Boolean>

    suspend fun agreeUTagGoMemberTerms(oneId: String): BaseCenterAPIResponse<Boolean>

    /**
     * Keyed by userId, where most other per-user calls here take oneId.
     */
    suspend fun getParkingToken(userId: String): BaseCenterAPIResponse<GetParkingTokenResponse>

    /**
     * The request type comes from this package's models, while GetBindCarResponse comes from the
     * mochicloud models.
     */
    suspend fun getBindCar(getBindCarRequest: GetBindCarRequest): BaseCenterAPIResponse<List<GetBindCarResponse>>

    /**
     * Returns Unit, so success shows only as the call completing; syncBindCar takes the same
     * licenseNumber but returns a typed result.
     */
    suspend fun syncUnBindCar(licenseNumber: String);
    suspend fun syncBindCar(licenseNumber: String): BaseCenterAPIResponse<SyncBindCarResponse>;
    /**
     * Inbox data for the given oneId, wrapped in BaseCenterAPIResponse.
     */
    suspend fun getInbox(oneId: String): BaseCenterAPIResponse<InboxData>
    /**
     * setRead and deleteInbox take the same UpdateReadRequest, and both return the raw
     * HttpResponse.
     */
    suspend fun setRead(request: UpdateReadRequest): HttpResponse
    /**
     * The single String parameter has no typed format, and the result is the raw HttpResponse.
     */
    suspend fun ReadRecord(parameter: String): HttpResponse
    /**
     * status is a plain String, so any value compiles.
     */
    suspend fun updCardTokenId(status: String): HttpResponse

    /**
     * Uses mochicloud request and response models; of the two add-user calls, only
     * addCarUserWithEditing has a nullable result.
     */
    suspend fun addUsers(addCarUserRequest: AddCarUserRequest): AddCarUsersResponse

    /**
     * A null return is a separate outcome from a thrown exception, and callers must handle both.
     */
    suspend fun addCarUserWithEditing(request: AddCarUserWithEditingRequest): AddCarUserWithEditingResponse?

    suspend fun deleteInbox(request: UpdateReadRequest): HttpResponse

    /**
     * Takes no oneId, unlike getInbox, so the unread result is not scoped by an id passed here.
     */
    suspend fun getUnRead(): BaseCenterAPIResponse<UnReadResponse>

    /**
     * hino
     */
    suspend fun getReserveTimeOnHino(request: HinoReserveTimeRequest): HinoEchoResponse<List<HinoReserveTimeResponse>>


    /**
     * getRemindDataOnHino and consumptionRecordOnHino share HinoBasePersonalRequest, so one built
     * request serves both.
     */
    suspend fun getRemindDataOnHino(request: HinoBasePersonalRequest): HinoEchoResponse<List<HinoGetRemindDataResponse>>

    /**
     * The payload is List<Any>, so no typed item is decoded; callers can only inspect the wrapper
     * or cast the items.
     */
    suspend fun checkInvoiceOnHino(request: HinoCheckInvoiceRequest): HinoEchoResponse<List<Any>>

    /**
     * Uses the same HinoGetCarMaintenanceStateRequest as GetCarMaintenanceStateOnHino, but decodes
     * its items as HinoCheckReserveResponse.
     */
    suspend fun checkReserveOnHino(request: HinoGetCarMaintenanceStateRequest):HinoEchoResponse<List<HinoCheckReserveResponse>>

    suspend fun consumptionRecordOnHino(request: HinoBasePersonalRequest):HinoEchoResponse<List<HinoPayRecordResponse>>

    suspend fun getBranchListOnHino(request: HinoGetBranchListRequest): HinoEchoResponse<List<HinoGetBranchListResponse>>

    /**
     * getReturnListOnHino takes this same HinoGetCarInformationRequest.
     */
    suspend fun getCarInformationOnHino(request: HinoGetCarInformationRequest): HinoEchoResponse<List<HinoGetCarInformationResponse>>

    /**
     * Detail lookup paired with getReturnListOnHino, with its own request type.
     */
    suspend fun getReturnDetailOnHino(request: HinoGetReturnDetailRequestHino):HinoEchoResponse<List<HinoGetReturnDetailResponse>>

    /**
     * Reuses HinoGetCarInformationRequest rather than a request type of its own.
     */
    suspend fun getReturnListOnHino(request: HinoGetCarInformationRequest):HinoEchoResponse<List<HinoGetReturnListResponse>>

    suspend fun transactionReservationOnHino(request: HinoTransReservationRequest): HinoEchoResponse<List<HinoTransReservationResponse>>

    suspend fun setMyCarOnHino(request: HinoSetMyCarRequest): HinoEchoResponse<List<HinoSetMyCarResponse>>

    /**
     * Like checkInvoiceOnHino, its items come back as untyped List<Any>.
     */
    suspend fun cancelReservationOnHino(request: HinoCancelReservationRequest): HinoEchoResponse<List<Any>>

    /**
     * The capitalised name is part of the interface, so callers and implementations must use it
     * exactly as written.
     */
    suspend fun GetCarMaintenanceStateOnHino(request: HinoGetCarMaintenanceStateRequest): HinoEchoResponse<List<HinoGetCarMaintenanceStateResponse>>

    /**
     * Takes no arguments and returns the raw HttpResponse.
     */
    suspend fun getAddSuccessNotify(): HttpResponse

    /**
     * Returns BaseAddCarUserResponse inside the envelope, the base type imported beside the
     * add-user models.
     */
    suspend fun qryCarUser(): BaseCenterAPIResponse<BaseAddCarUserResponse>;

    /**
     * Returns its model directly, without a BaseCenterAPIResponse envelope.
     */
    suspend fun getKwAdminAreaInfo(): GetKwAdminAreaInfoResponse
}
