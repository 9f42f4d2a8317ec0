/*
 * Declares the suspend contract for the charging service, grouped by its comments into member,
 * parameter, charging and customer-account calls. Nearly every method takes one request model and
 * returns its paired response model. delAutoChargeCar and clAutoChargeCar return Unit, so they
 * give callers no result value to inspect. The V2 methods sit beside their first versions rather
 * than replacing them. Several reuse the first version's request type and return a separate V2
 * response type, so the caller picks a version by the result shape it needs.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.repositories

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

/**
 * The methods have no default bodies, so every implementer must supply all of them. Adding a
 * method here breaks each implementation until the method is added there too.
 */
interface ChargingRepository {
    // Member
    suspend fun getCustomerChargingStatus(request: GetCustChargingStatusRequest): GetCustChargingStatusResponse
    suspend fun updateCustomerInvoice(request: UpdCustInvoiceRequest): UpdCustInvoiceResponse
    /**
     * DoRedeemCouponRequest is also the input of redeemCouponV2, so changing that request type
     * affects both versions.
     */
    suspend fun redeemCoupon(request: DoRedeemCouponRequest): DoRedeemCouponResponse
    suspend fun updateCustomerPointStatus(request: UpdCustPointStatusRequest): UpdCustPointStatusResponse
    suspend fun getOrderList(request: GetOrderListRequest): GetOrderListResponse // 歷史訂單查詢
    suspend fun getDonationInvoiceList(request: GetDntInvoiceListRequest): GetDntInvoiceListResponse
    /**
     * GetBindCarsStatusRequest is shared with getBindingCarStatusV2, and only the response type
     * differs between the two.
     */
    suspend fun getBindingCarStatus(request: GetBindCarsStatusRequest): GetBindCarsStatusResponse
    suspend fun updCreditCard(request: UpdCreditCardRequest): UpdCreditCardResponse

    // Parameter
    suspend fun getParameterList(request: GetParamListRequest): GetParamListResponse
    /**
     * getCouponListV2 takes this same GetCouponListRequest, so one request object can feed either
     * version.
     */
    suspend fun getCouponList(request: GetCouponListRequest): GetCouponListResponse
    suspend fun getOperatorList(request: GetOperatorListRequest): GetOperatorListResponse

    // Charging
    suspend fun remoteStart(request: DoRemoteStartRequest): DoRemoteStartResponse
    /**
     * DoScanQrCodeRequest is also the input of scanQrCodeV2, and only the response type,
     * DoScanQrCodeV2Response, tells the versions apart.
     */
    suspend fun scanQrCode(request: DoScanQrCodeRequest): DoScanQrCodeResponse
    suspend fun getChargingStatus(request: GetChargingStatusRequest): GetChargingStatusResponse
    suspend fun getChargingMapStationList(request: GetChargingMapListRequest): GetChargingMapListResponse
    suspend fun repay(request: DoRepayRequest): DoRepayResponse
    suspend fun getContactCustomerService(request: DoContactCustServiceRequest): DoContactCustServiceResponse
    /**
     * The update, delete, do and cl calls for auto-charge cars form a set, and only the update and
     * do calls return a response model.
     */
    suspend fun updAutoChargeCar(request: UpdAutoChargeCarRequest): UpdAutoChargeCarResponse
    /**
     * The V2 form of this call has its own request type, GetAutoChargeInfoV2Request, unlike most
     * V2 pairs here, which reuse the first version's request.
     */
    suspend fun getAutoChargeInfo(request: GetAutoChargeInfoRequest): GetAutoChargeInfoResponse // 契約與自動充電綁定狀態查詢
    /**
     * Returns Unit, so finishing without an exception is the only outcome a caller observes.
     */
    suspend fun delAutoChargeCar(request: DelAutoChargeCarRequest)
    suspend fun doAutoChargeCar(request: DoAutoChargeCarRequest): DoAutoChargeCarResponse
    /**
     * Also returns Unit, like delAutoChargeCar, so the caller receives no response model.
     */
    suspend fun clAutoChargeCar(request: ClAutoChargeCarRequest)

    /**
     *  CustAccount
     *  客戶帳戶相關 API 底下的方法名稱版本 2 API 前綴字皆為 get,add,update
     *  有原本版本的方法做區分
     */
    suspend fun getCustomerDataV2(request: GetCustDataRequst): GetCustDataV2Response
    /**
     * Only the request carries the V2 suffix, and the response type UpdCustCarListResponse has
     * none.
     */
    suspend fun updateCustomerCarListV2(request: UpdCustCarListV2Request): UpdCustCarListResponse
    /**
     * Same pattern as updateCustomerCarListV2: a V2 request with the unsuffixed
     * AddCustAcctResponse.
     */
    suspend fun addCustomerAccountV2(request: AddCustAcctV2Request): AddCustAcctResponse
    /**
     * Both the request and the response are V2 types here.
     */
    suspend fun getAutoChargeInfoV2(request: GetAutoChargeInfoV2Request): GetAutoChargeInfoV2Response
    suspend fun scanQrCodeV2(request: DoScanQrCodeRequest): DoScanQrCodeV2Response // 充電掃碼 2.0
    /**
     * The suffix order is ResponseV2 here but V2Response in scanQrCodeV2 and
     * getBindingCarStatusV2, so check the exact type name when importing.
     */
    suspend fun getCouponListV2(request: GetCouponListRequest): GetCouponListResponseV2
    /**
     * Uses the same ResponseV2 ordering as getCouponListV2 and shares its request type with
     * redeemCoupon.
     */
    suspend fun redeemCouponV2(request: DoRedeemCouponRequest): DoRedeemCouponResponseV2 // 折扣碼核准 2.0
    /**
     * Takes the same GetBindCarsStatusRequest as getBindingCarStatus.
     */
    suspend fun getBindingCarStatusV2(request: GetBindCarsStatusRequest): GetBindCarsStatusV2Response // 各車輛與自動充電綁定狀態查詢 2.0
}
