/*
 * Declares the suspend operations behind the car secretary features. These cover coupons, loan
 * inquiry and payment details, warranty records, EDM consent, maintenance and BP reservations, car
 * level and factory service queries, and car data. Most members take and return types from the
 * model package. getCoupon, getReserveList and getCarData instead expose API request and response
 * types directly, so their callers work with transport shapes. Several reservation methods share
 * one result type, so a caller can handle any booking outcome the same way.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

import com.miretia.hotaiandroidappsharelib.model.AgreeUseUserDataParameter
import com.miretia.hotaiandroidappsharelib.model.AgreeUseUserDataResult
import com.miretia.hotaiandroidappsharelib.model.BPReserveDetail
import com.miretia.hotaiandroidappsharelib.model.CancelReserveParameter
import com.miretia.hotaiandroidappsharelib.model.CancelReserveResult
import com.miretia.hotaiandroidappsharelib.model.Car
import com.miretia.hotaiandroidappsharelib.model.CheckEngineIsVerifiedParameter
import com.miretia.hotaiandroidappsharelib.model.EditReserveRegularMaintenanceParameter
import com.miretia.hotaiandroidappsharelib.model.FactoryFreeTimes
import com.miretia.hotaiandroidappsharelib.model.GetBPReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarInformationResult
import com.miretia.hotaiandroidappsharelib.model.GetCarWarrantyRecordParameter
import com.miretia.hotaiandroidappsharelib.model.GetCarWarrantyRecordResult
import com.miretia.hotaiandroidappsharelib.model.GetFactoryFreeTimesParameter
import com.miretia.hotaiandroidappsharelib.model.GetLoanPaymentDetailsParameter
import com.miretia.hotaiandroidappsharelib.model.GetRecommendedMaintenanceContentParameter
import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailByWorkNoParameter
import com.miretia.hotaiandroidappsharelib.model.GetReserveDetailParameter
import com.miretia.hotaiandroidappsharelib.model.InquiryLoanParameter
import com.miretia.hotaiandroidappsharelib.model.InquiryLoanResult
import com.miretia.hotaiandroidappsharelib.model.IsEdmCanAskParameters
import com.miretia.hotaiandroidappsharelib.model.IsEdmCanAskResult
import com.miretia.hotaiandroidappsharelib.model.LoanPaymentDetails
import com.miretia.hotaiandroidappsharelib.model.QueryCarLevelForRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.model.QueryCarLevelParameters
import com.miretia.hotaiandroidappsharelib.model.QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter
import com.miretia.hotaiandroidappsharelib.model.QueryFactoryServiceForDoubleFastAndPickupDeliveryResult
import com.miretia.hotaiandroidappsharelib.model.RecommendedMaintenanceContent
import com.miretia.hotaiandroidappsharelib.model.ReserveDetail
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceForLexusParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceI03Parameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceParameter
import com.miretia.hotaiandroidappsharelib.model.ReserveRegularMaintenanceResult
import com.miretia.hotaiandroidappsharelib.model.UpdateEdmCanAskParameters
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.BaseCarApiGeneralResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize.model.GetCouponResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CRAPP010_Q12Response

interface SecretaryRepository {
    /**
     * Takes and returns the carAuthorize API's request and response types rather than model types.
     */
    suspend fun getCoupon(parameters: GetCouponRequest): GetCouponResponse
    suspend fun inquiryLoan(parameter: InquiryLoanParameter): InquiryLoanResult
    suspend fun getPaymentDetails(parameter: GetLoanPaymentDetailsParameter): LoanPaymentDetails
    suspend fun getCarWarrantyRecord(parameter: GetCarWarrantyRecordParameter): GetCarWarrantyRecordResult
    suspend fun isEdmCanAsk(parameters: IsEdmCanAskParameters): IsEdmCanAskResult
    /**
     * Returns a plain String for the same parameters that queryCarLevelForRegularMaintenance turns
     * into a structured result.
     */
    suspend fun queryCarLevel(parameters: QueryCarLevelParameters): String
    /**
     * Returns Unit, so callers get no status value from this call.
     */
    suspend fun updateEdmCanAsk(parameters: UpdateEdmCanAskParameters)
    /**
     * The detail is wrapped in BaseCarApiGeneralResponse, so callers must unpack it before use.
     */
    suspend fun getReserveList(request: GetReserveListRequest): BaseCarApiGeneralResponse<GetReserveListResponse>
    suspend fun getReserveDetail(parameter: GetReserveDetailParameter): ReserveDetail
    /**
     * Yields the same ReserveDetail type as getReserveDetail, looked up by a different key.
     */
    suspend fun getReserveDetailByWorkNo(parameter: GetReserveDetailByWorkNoParameter): ReserveDetail
    suspend fun cancelReserve(parameter: CancelReserveParameter): CancelReserveResult
    /**
     * Editing a reservation returns the same result type as creating one.
     */
    suspend fun editReserveRegularMaintenance(parameter: EditReserveRegularMaintenanceParameter): ReserveRegularMaintenanceResult
    suspend fun queryCarLevelForRegularMaintenance(parameters: QueryCarLevelParameters): QueryCarLevelForRegularMaintenanceResult
    /**
     * Answers with a Boolean only, with no reason attached.
     */
    suspend fun checkEngineIsVerified(parameters: CheckEngineIsVerifiedParameter): Boolean
    /**
     * Takes the whole Car and returns the memo as text.
     */
    suspend fun getExtendedMaintainMemo(car: Car): String
    /**
     * reserveRegularMaintenance, reserveRegularMaintenanceI03, reserveRegularMaintenanceForLexus
     * and reserveBPEval all return ReserveRegularMaintenanceResult and differ only in their
     * parameter type.
     */
    suspend fun reserveRegularMaintenance(parameter: ReserveRegularMaintenanceParameter): ReserveRegularMaintenanceResult
    suspend fun reserveRegularMaintenanceI03(parameter: ReserveRegularMaintenanceI03Parameter): ReserveRegularMaintenanceResult
    suspend fun reserveRegularMaintenanceForLexus(parameter: ReserveRegularMaintenanceForLexusParameter): ReserveRegularMaintenanceResult
    suspend fun queryFactoryServiceForDoubleFastAndPickupDelivery(parameter: QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter): QueryFactoryServiceForDoubleFastAndPickupDeliveryResult
    suspend fun getCarInformation(parameter: GetCarInformationParameter): GetCarInformationResult
    suspend fun getRecommendedMaintenanceContent(parameter: GetRecommendedMaintenanceContentParameter): RecommendedMaintenanceContent
    suspend fun getBPReserveDetail(parameter: GetBPReserveDetailParameter): BPReserveDetail
    /**
     * Reuses the ReserveRegularMaintenanceI03Parameter type for a BP evaluation booking.
     */
    suspend fun reserveBPEval(parameter: ReserveRegularMaintenanceI03Parameter): ReserveRegularMaintenanceResult
    /**
     * Takes its keys as separate strings and each photo as one ByteArray. It returns Unit, so the
     * caller gets no result to check.
     */
    suspend fun uploadBpPhotos(dlrcd: String, brnhcd: String, bpevano: String, photos: List<ByteArray>)
    suspend fun agreeUseUserData(parameter: AgreeUseUserDataParameter): AgreeUseUserDataResult
    /**
     * Returns a FactoryFreeTimes model for the given factory parameters.
     */
    suspend fun getFactoryFreeTimes(parameter: GetFactoryFreeTimesParameter): FactoryFreeTimes
    /**
     * Takes and returns the charging API's CRAPP010_Q12 request and response types directly.
     */
    suspend fun getCarData(data: CRAPP010_Q12Request): CRAPP010_Q12Response
}
