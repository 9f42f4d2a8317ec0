/*
 * Declares the suspending calls that the rest of the app uses to reach the charging backend: each
 * method takes one request model, and all but two of them return one response model. Several
 * operations come in a first form and a V2 form. Most V2 forms reuse the first form's request type
 * and differ only in the response model they return. The calls sit under the existing group
 * headings, and each implementation also exposes a configuration object and a member service
 * beside them.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AddCustAcctResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AddCustAcctV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.ClAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DelAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoAutoChargeCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoContactCustServiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoContactCustServiceResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRedeemCouponRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRedeemCouponResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRedeemCouponResponseV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteStartRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRemoteStartResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRepayRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoRepayResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoScanQrCodeRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoScanQrCodeResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.DoScanQrCodeV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetAutoChargeInfoV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetBindCarsStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetBindCarsStatusResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetBindCarsStatusV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingMapListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingMapListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetChargingStatusResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCouponListResponseV2
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustChargingStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustChargingStatusResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataRequst
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetCustDataV2Response
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetDntInvoiceListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetDntInvoiceListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOperatorListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOperatorListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetOrderListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetParamListRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.GetParamListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdAutoChargeCarRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdAutoChargeCarResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCreditCardRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCreditCardResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustCarListResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustCarListV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustInvoiceRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustInvoiceResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustPointStatusRequest
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.UpdCustPointStatusResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.MemberApiService

/**
 * Every method here is a suspend function, so callers must invoke them from a coroutine or from
 * another suspend function.
 */
interface ChargingApiService {
    /**
     * Declared as a read-only val, so callers can read the implementation's ChargingApiConfig but
     * cannot replace it through this interface.
     */
    val apiConfig: ChargingApiConfig
    /**
     * Gives any code that holds only this interface a way to reach the member API as well.
     */
    val memberApiService: MemberApiService

    /**充電流程相關*/
    suspend fun getCustomerDataV2(request: GetCustDataRequst): GetCustDataV2Response
    /**
     * Pairs a V2 request model with UpdCustCarListResponse, which has no V2 suffix, so changing
     * that response model also changes what this V2 call returns.
     */
    suspend fun updateCustomerCarListV2(request: UpdCustCarListV2Request): UpdCustCarListResponse
    suspend fun getCouponList(request: GetCouponListRequest): GetCouponListResponse
    /**
     * Takes the same GetCouponListRequest as getCouponList, so a caller can move between the two
     * forms without building a different request; only the response model differs.
     */
    suspend fun getCouponListV2(request: GetCouponListRequest): GetCouponListResponseV2
    suspend fun getOperatorList(request: GetOperatorListRequest): GetOperatorListResponse
    suspend fun getParameterList(request: GetParamListRequest): GetParamListResponse
    suspend fun getBindingCarStatus(request: GetBindCarsStatusRequest): GetBindCarsStatusResponse
    /**
     * As with the coupon list, both forms share GetBindCarsStatusRequest and differ only in the
     * response model.
     */
    suspend fun getBindingCarStatusV2(request: GetBindCarsStatusRequest): GetBindCarsStatusV2Response
    suspend fun redeemCoupon(request: DoRedeemCouponRequest): DoRedeemCouponResponse
    /**
     * Same request type as redeemCoupon, so the two forms accept identical input but return
     * DoRedeemCouponResponse and DoRedeemCouponResponseV2 respectively.
     */
    suspend fun redeemCouponV2(request: DoRedeemCouponRequest): DoRedeemCouponResponseV2
    suspend fun scanQrCode(request: DoScanQrCodeRequest): DoScanQrCodeResponse
    /**
     * Same DoScanQrCodeRequest as scanQrCode; only the returned model changes.
     */
    suspend fun scanQrCodeV2(request: DoScanQrCodeRequest): DoScanQrCodeV2Response
    suspend fun remoteStart(request: DoRemoteStartRequest): DoRemoteStartResponse
    suspend fun getChargingStatus(request: GetChargingStatusRequest): GetChargingStatusResponse

    /**其他*/
    suspend fun getChargingMapStationList(request: GetChargingMapListRequest): GetChargingMapListResponse
    /**
     * Although it is named as a getter, it follows the Do request and response pattern that this
     * interface uses for actions.
     */
    suspend fun getContactCustomerService(request: DoContactCustServiceRequest): DoContactCustServiceResponse

    /**繳費紀錄相關*/
    suspend fun getCustomerChargingStatus(request: GetCustChargingStatusRequest): GetCustChargingStatusResponse
    suspend fun getOrderList(request: GetOrderListRequest): GetOrderListResponse
    suspend fun updateCustomerInvoice(request: UpdCustInvoiceRequest): UpdCustInvoiceResponse
    suspend fun getDonationInvoiceList(request: GetDntInvoiceListRequest): GetDntInvoiceListResponse
    suspend fun repay(request: DoRepayRequest): DoRepayResponse
    /**
     * Like every other call in this group, it takes one request model and returns one response
     * model, so its result comes only from the response object.
     */
    suspend fun updateCustomerPointStatus(request: UpdCustPointStatusRequest): UpdCustPointStatusResponse

    /**自動充電*/
    suspend fun addCustomerAccountV2(request: AddCustAcctV2Request): AddCustAcctResponse
    suspend fun getAutoChargeInfo(request: GetAutoChargeInfoRequest): GetAutoChargeInfoResponse
    /**
     * Unlike the other V2 calls, this one has its own request type, GetAutoChargeInfoV2Request, so
     * a GetAutoChargeInfoRequest built for getAutoChargeInfo cannot be passed here.
     */
    suspend fun getAutoChargeInfoV2(request: GetAutoChargeInfoV2Request): GetAutoChargeInfoV2Response
    suspend fun doAutoChargeCar(request: DoAutoChargeCarRequest): DoAutoChargeCarResponse
    suspend fun updAutoChargeCar(request: UpdAutoChargeCarRequest): UpdAutoChargeCarResponse
    /**
     * Returns Unit, and delAutoChargeCar on the next line does the same, so for these two calls
     * normal completion is the only success signal and a thrown exception is the only way a caller
     * learns of failure.
     */
    suspend fun clAutoChargeCar(request: ClAutoChargeCarRequest)
    suspend fun delAutoChargeCar(request: DelAutoChargeCarRequest)

    /**信用卡*/
    suspend fun updCreditCard(request: UpdCreditCardRequest): UpdCreditCardResponse
}
