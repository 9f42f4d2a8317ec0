/*
 * Declares the suspending calls for car records, service reservations and related lookups. Each
 * call takes one request model and returns one response model. Responses come in three shapes: a
 * dedicated response type, the shared CarApiGeneralResponse for cancel, reserve, edit and update
 * calls, or BaseCarApiGeneralResponse wrapping a result type. Every member is suspend, so callers
 * must invoke them from a coroutine or another suspend function.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.miretia.hotaiandroidappsharelib.shared.data.api.NoNetworkException
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_I01Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q01Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CRAPP023_Q02Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CancelReserveRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.CarApiGeneralResponse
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
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Result

/**
 * Silences the lint rule named FunctionNaming for the whole interface at once rather than member
 * by member.
 */
@Suppress("FunctionNaming")
interface CarApiService {
    /**
     * Returns a dedicated response type rather than the generic BaseCarApiGeneralResponse wrapper
     * that getCarData uses.
     */
    suspend fun getCarInformation(getCarInformationRequest: GetCarInformationRequest): GetCarInformationResponse

    /**
     * Its request and result models live in the charging model package, not the car one, so
     * changing those charging types also changes this call's contract.
     */
    suspend fun getCarData(data: CRAPP010_Q12Request): BaseCarApiGeneralResponse<CRAPP010_Q12Result>

    suspend fun getCarHistory(getCarHistoryRequest: GetCarHistoryRequest): GetCarHistoryResponse

    /**
     * Unlike getReserveDetail, the list comes wrapped in BaseCarApiGeneralResponse, so callers go
     * through the generic envelope to reach GetReserveListResponse.
     */
    suspend fun getReserveList(getReserveListRequest: GetReserveListRequest): BaseCarApiGeneralResponse<GetReserveListResponse>

    suspend fun getReserveDetail(getReserveDetailRequest: GetReserveDetailRequest): GetReserveDetailResponse

    /**
     * A second route to reservation details, keyed through its own request model, with a response
     * type separate from GetReserveDetailResponse.
     */
    suspend fun getReserveDetailByWorkNo(
        request: GetReserveDetailByWorkNoRequest,
    ): GetReserveDetailByWorkNoResponse

    /**
     * Returns only the shared CarApiGeneralResponse, as do the reserve, edit and update calls
     * below, so there is no call-specific response type to read.
     */
    suspend fun cancelReserve(cancelReserveRequest: CancelReserveRequest): CarApiGeneralResponse

    suspend fun queryLevel(queryLevelRequest: QueryLevelRequest): QueryLevelResponse

    @Throws(NoNetworkException::class, CarApiServiceException::class)
    suspend fun getFactoryFreeTimes(getFactoryFreeTimesRequest: GetFactoryFreeTimesRequest): GetFactoryFreeTimesResponse

    suspend fun getFactoryFreeTimesForT(getFactoryFreeTimesRequest: GetFactoryFreeTimesRequest): GetFactoryFreeTimesResponse

    /**
     * Along with reserveRegularMaintenanceI03 and reserveRegularMaintenanceForLexus, each takes a
     * distinct request model and returns the same CarApiGeneralResponse, so the request type the
     * caller builds decides which call applies.
     */
    suspend fun reserveRegularMaintenance(reserveRegularMaintenanceRequest: ReserveRegularMaintenanceRequest): CarApiGeneralResponse

    suspend fun reserveRegularMaintenanceI03(reserveRegularMaintenanceRequest: ReserveRegularMaintenanceI03Request): CarApiGeneralResponse

    /**
     * Has its own request model, separate from the reserve calls, but yields the same
     * CarApiGeneralResponse they do.
     */
    suspend fun editReserveRegularMaintenance(editReserveRegularMaintenanceRequest: EditReserveRegularMaintenanceRequest): CarApiGeneralResponse

    suspend fun getRecommendedMaintenanceContent(getRecommendedMaintenanceContentRequest: GetRecommendedMaintenanceContentRequest): GetRecommendedMaintenanceContentResponse

    suspend fun q06(q06Request: Q06Request): Q06Response

    /**
     * Returns the generic wrapper around CheckEngineIsVerifiedResult rather than a dedicated
     * response type.
     */
    suspend fun checkEngineIsVerified(request: CheckEngineIsVerifiedRequest): BaseCarApiGeneralResponse<CheckEngineIsVerifiedResult>

    suspend fun getExtendedMaintainMemo(getExtendedMaintainMemoRequest: GetExtendedMaintainMemoRequest): GetExtendedMaintainMemoResponse

    /**
     * Pairs by name with updateEDMCanAsk below; this call returns a dedicated response, while the
     * update returns only CarApiGeneralResponse.
     */
    suspend fun whetherToAskEDMWillingness(whetherToAskEDMWillingnessRequest: WhetherToAskEDMWillingnessRequest): WhetherToAskEDMWillingnessResponse

    suspend fun updateEDMCanAsk(updateEDMCanAskRequest: UpdateEDMCanAskRequest): CarApiGeneralResponse

    suspend fun reserveRegularMaintenanceForLexus(reserveRegularMaintenanceRequest: ReserveRegularMaintenanceForLexusRequest): CarApiGeneralResponse

    /**
     * The three CRAPP023 calls each pair a request model with a result model from the same
     * CRAPP023 group, and each wraps its result in BaseCarApiGeneralResponse.
     */
    suspend fun getBPFactoryFreeTimes(request: CRAPP023_Q01Request): BaseCarApiGeneralResponse<CRAPP023_Q01Response>

    suspend fun reserveBPEval(request: CRAPP023_I01Request): BaseCarApiGeneralResponse<CRAPP023_I01Response>

    suspend fun getBPReserveDetail(request: CRAPP023_Q02Request): BaseCarApiGeneralResponse<CRAPP023_Q02Response>
}
