/*
 * Implements ChargingRepository as a thin pass-through over ChargingApiService: every method hands
 * its request object straight to the service method of the same name. Apart from delAutoChargeCar
 * and clAutoChargeCar, which return nothing, each method returns the service's response as is. No
 * state is kept beyond the injected service, nothing is cached, mapped or retried, and exceptions
 * thrown by the service propagate to the suspending caller. Several operations come in plain and
 * V2 forms that share a request type but return different response types, so the caller picks the
 * response shape by picking the method.
 */
package com.miretia.hotaiandroidappsharelib.shared.data

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.ChargingApiService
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
import com.miretia.hotaiandroidappsharelib.shared.data.repositories.ChargingRepository

/**
 * The service is the only dependency and field, so swapping its implementation changes every
 * method's behaviour at once.
 */
class DefaultChargingRepository(
    private val chargingApiService: ChargingApiService
) : ChargingRepository {

    /**
     * Each expression body like this returns the service's response object itself, and any failure
     * surfaces as whatever exception the service throws.
     */
    override suspend fun getCustomerChargingStatus(request: GetCustChargingStatusRequest): GetCustChargingStatusResponse =
        chargingApiService.getCustomerChargingStatus(request)

    /**
     * Only the request carries the V2 name; the returned AddCustAcctResponse is the unversioned
     * type, so changes to it reach this call's callers directly.
     */
    override suspend fun addCustomerAccountV2(request: AddCustAcctV2Request): AddCustAcctResponse =
        chargingApiService.addCustomerAccountV2(request)

    /**
     * Same pattern as the account call: a V2 request, with the unversioned UpdCustCarListResponse
     * returned unchanged.
     */
    override suspend fun updateCustomerCarListV2(request: UpdCustCarListV2Request): UpdCustCarListResponse =
        chargingApiService.updateCustomerCarListV2(request)

    /**
     * Forwarded untouched with no validation added here, so the request must already be complete
     * when it arrives.
     */
    override suspend fun updateCustomerInvoice(request: UpdCustInvoiceRequest): UpdCustInvoiceResponse =
        chargingApiService.updateCustomerInvoice(request)

    /**
     * Each call sends exactly one update to the service, with no retry on failure.
     */
    override suspend fun updateCustomerPointStatus(request: UpdCustPointStatusRequest): UpdCustPointStatusResponse =
        chargingApiService.updateCustomerPointStatus(request)

    /**
     * Customer data exists here only in its V2 form, and its request type GetCustDataRequst is
     * passed on as named.
     */
    override suspend fun getCustomerDataV2(request: GetCustDataRequst): GetCustDataV2Response =
        chargingApiService.getCustomerDataV2(request)

    /**
     * Shares GetBindCarsStatusRequest with getBindingCarStatusV2; the two differ only in which
     * service method runs and which response type comes back.
     */
    override suspend fun getBindingCarStatus(request: GetBindCarsStatusRequest): GetBindCarsStatusResponse =
        chargingApiService.getBindingCarStatus(request)

    /**
     * Returns GetBindCarsStatusV2Response, so code moving from the plain version must also adapt
     * to the new response type.
     */
    override suspend fun getBindingCarStatusV2(request: GetBindCarsStatusRequest): GetBindCarsStatusV2Response =
        chargingApiService.getBindingCarStatusV2(request)

    /**
     * The coupon list follows the same plain/V2 split on one GetCouponListRequest type.
     */
    override suspend fun getCouponList(request: GetCouponListRequest): GetCouponListResponse =
        chargingApiService.getCouponList(request)

    /**
     * The suffix order differs from the other V2 responses: GetCouponListResponseV2 rather than a
     * name ending in V2Response.
     */
    override suspend fun getCouponListV2(request: GetCouponListRequest): GetCouponListResponseV2 =
        chargingApiService.getCouponListV2(request)

    /**
     * Nothing here guards against repeats, so calling twice sends two redeem requests to the
     * service.
     */
    override suspend fun redeemCoupon(request: DoRedeemCouponRequest): DoRedeemCouponResponse =
        chargingApiService.redeemCoupon(request)

    override suspend fun redeemCouponV2(request: DoRedeemCouponRequest): DoRedeemCouponResponseV2 =
        chargingApiService.redeemCouponV2(request)

    /**
     * The station list is fetched fresh on every call, since nothing is cached.
     */
    override suspend fun getChargingMapStationList(request: GetChargingMapListRequest): GetChargingMapListResponse =
        chargingApiService.getChargingMapStationList(request)

    /**
     * Plain QR scan result; the V2 method below takes the same request but returns
     * DoScanQrCodeV2Response.
     */
    override suspend fun scanQrCode(request: DoScanQrCodeRequest): DoScanQrCodeResponse =
        chargingApiService.scanQrCode(request)

    override suspend fun scanQrCodeV2(request: DoScanQrCodeRequest): DoScanQrCodeV2Response =
        chargingApiService.scanQrCodeV2(request)

    /**
     * A single forwarded call; this class does not follow up on the start, so any later status
     * check falls to the caller.
     */
    override suspend fun remoteStart(request: DoRemoteStartRequest): DoRemoteStartResponse =
        chargingApiService.remoteStart(request)

    override suspend fun getChargingStatus(request: GetChargingStatusRequest): GetChargingStatusResponse =
        chargingApiService.getChargingStatus(request)

    /**
     * Any filtering the service supports must be set in the request, because nothing here adds or
     * changes fields.
     */
    override suspend fun getOrderList(request: GetOrderListRequest): GetOrderListResponse =
        chargingApiService.getOrderList(request)

    /**
     * Written on one line but behaves like the others: the service's DoRepayResponse is returned
     * as is.
     */
    override suspend fun repay(request: DoRepayRequest): DoRepayResponse = chargingApiService.repay(request)

    override suspend fun getOperatorList(request: GetOperatorListRequest): GetOperatorListResponse =
        chargingApiService.getOperatorList(request)

    override suspend fun getDonationInvoiceList(request: GetDntInvoiceListRequest): GetDntInvoiceListResponse =
        chargingApiService.getDonationInvoiceList(request)

    /**
     * Forwards a Do request despite its get prefix; the repository and service method names match
     * exactly.
     */
    override suspend fun getContactCustomerService(request: DoContactCustServiceRequest): DoContactCustServiceResponse =
        chargingApiService.getContactCustomerService(request)

    override suspend fun getParameterList(request: GetParamListRequest): GetParamListResponse =
        chargingApiService.getParameterList(request)

    /**
     * Unlike the other plain/V2 pairs, the auto-charge info versions take different request types:
     * GetAutoChargeInfoRequest and GetAutoChargeInfoV2Request.
     */
    override suspend fun getAutoChargeInfo(request: GetAutoChargeInfoRequest): GetAutoChargeInfoResponse =
        chargingApiService.getAutoChargeInfo(request)


    override suspend fun getAutoChargeInfoV2(request: GetAutoChargeInfoV2Request): GetAutoChargeInfoV2Response =
        chargingApiService.getAutoChargeInfoV2(request)


    /**
     * doAutoChargeCar and updAutoChargeCar return their service responses, while delAutoChargeCar
     * and clAutoChargeCar below do not.
     */
    override suspend fun doAutoChargeCar(request: DoAutoChargeCarRequest): DoAutoChargeCarResponse =
        chargingApiService.doAutoChargeCar(request)


    override suspend fun updAutoChargeCar(request: UpdAutoChargeCarRequest): UpdAutoChargeCarResponse =
        chargingApiService.updAutoChargeCar(request)


    /**
     * A block body with no return, so the outcome reaches callers only as normal completion or a
     * thrown exception.
     */
    override suspend fun delAutoChargeCar(request: DelAutoChargeCarRequest) {
        chargingApiService.delAutoChargeCar(request)
    }


    /**
     * Same shape as delAutoChargeCar: callers get Unit once the service call finishes.
     */
    override suspend fun clAutoChargeCar(request: ClAutoChargeCarRequest) {
        chargingApiService.clAutoChargeCar(request)
    }


    /**
     * The credit card update is forwarded without this class reading or logging the request.
     */
    override suspend fun updCreditCard(request: UpdCreditCardRequest): UpdCreditCardResponse =
        chargingApiService.updCreditCard(request)

}
