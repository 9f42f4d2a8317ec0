/*
 * Sends each charging-service call through the inherited chargingRequest, reads the reply body as
 * a String and turns it into a typed response with Gson. Every override follows the same path:
 * pick a ChargingApi endpoint, send the request, read the body, parse it, and rethrow any
 * exception caught around the parse as ChargingApiServiceException carrying only its message.
 * Three calls (addCustomerAccountV2, updateCustomerCarListV2 and doAutoChargeCar) first serialize
 * the request into a Gson tree with the class's gson field. They strip blank engineMode values
 * from that tree and send the tree instead of the request object. Apart from that gson instance
 * the class keeps no state of its own.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AddCustAcctResponse
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.AddCustAcctV2Request
import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarListV2InfoData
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
import com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.IOauthApiService
import com.miretia.hotaiandroidappsharelib.shared.util.NetworkUtils
import io.ktor.client.call.body

/**
 * All four dependencies go unchanged to BaseChargingApiService; this class uses none of them
 * directly and reaches the network only through the inherited chargingRequest.
 */
class DefaultChargingApiService(
    apiConfig: ChargingApiConfig,
    memberApiService: MemberApiService,
    oauthApiService: IOauthApiService,
    networkUtils: NetworkUtils
) : BaseChargingApiService(apiConfig, memberApiService, oauthApiService, networkUtils) {

    /**
     * Used only to build request trees for pruning; responses are parsed with a fresh Gson() per
     * call instead. IDENTITY keeps each field name as its JSON key, so the pruning code can look
     * up "carInfo" and "engineMode" by exactly those names. serializeNulls is not enabled, so
     * null-valued properties never appear in the tree at all.
     */
    private val gson = GsonBuilder()
        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
        .create()

    // Drops "engineMode" from each serialized car entry whose engine mode is null or empty.
    private fun removeBlankEngineMode(jsonObject: JsonElement, list: List<CarListV2InfoData>) {
        // Only an object tree can carry a carInfo member; any other kind of element is left as it
        // is.
        if (jsonObject.isJsonObject) {
            // getAsJsonArray gives null when the tree has no carInfo member, and the let below
            // then skips pruning entirely.
            val carInfo = jsonObject.asJsonObject.getAsJsonArray("carInfo")
            carInfo?.let {
                // Walks the JSON array and the Kotlin list in step: array element i is the
                // serialized form of list[i] because the tree was built from that same list. The
                // list must hold at least as many entries as the array, or list[i] throws.
                for (i in 0 until carInfo.size()) {
                    // The decision uses the source object, not the JSON value. A null engineMode
                    // is already absent from the tree, so the case this changes is the empty
                    // string, which would otherwise be sent as "engineMode": "".
                    val engineMode = list[i].engineMode
                    // Example: cars with engine modes "", null and "X" end up with only the third
                    // JSON entry still carrying engineMode; the first loses it here and the second
                    // never had it.
                    if (engineMode.isNullOrEmpty()) {
                        // JsonObject.remove returns null when the key is missing, so calling it
                        // for a null engineMode does no harm.
                        carInfo[i].asJsonObject.remove("engineMode")
                    }
                }
            }
        }
    }

    /***************************************************************************************
     * GetCustomerChargingStatus
     **************************************************************************************/
    override suspend fun getCustomerChargingStatus(request: GetCustChargingStatusRequest): GetCustChargingStatusResponse {
        // chargingRequest and the body read run outside the try, so exceptions from sending or
        // reading reach the caller unwrapped; only the Gson parse is converted.
        val response = chargingRequest(ChargingApi.GetCustChargingStatus, request)
        val responseBody = response.body<String>()
        return try {
            // A new default Gson is built on every call; its naming matches the gson field because
            // IDENTITY is Gson's default policy. The anonymous TypeToken subclass captures the
            // full response type for fromJson.
            Gson().fromJson(responseBody, object : TypeToken<GetCustChargingStatusResponse>() {}.type)
        } catch (e: Exception) {
            // Only the message survives: the original exception is not attached as a cause, and a
            // null message becomes the text "null" through toString().
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * AddCustomerAccountV2
     **************************************************************************************/
    override suspend fun addCustomerAccountV2(request: AddCustAcctV2Request): AddCustAcctResponse {
        // Serializes into a separate tree so carInfo entries can be edited before sending; the
        // request object itself stays as it was.
        val gsonTreeExRequest = gson.toJsonTree(request)
        // Pruning has to happen before the tree is sent; request.carInfo is the list whose
        // engineMode values decide which JSON entries lose the key.
        removeBlankEngineMode(gsonTreeExRequest, request.carInfo)

        // The JsonElement, not the request object, is what goes out, so any engineMode removed
        // above is absent from the payload.
        val response = chargingRequest(ChargingApi.AddCustAcctV2, gsonTreeExRequest)
        val responseBody = response.body<String>()
        return try {
            // A parse failure here becomes ChargingApiServiceException, while a failure inside
            // chargingRequest or the body read above escapes as thrown.
            Gson().fromJson(responseBody, object : TypeToken<AddCustAcctResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * UpdateCustomerCarListV2
     **************************************************************************************/
    override suspend fun updateCustomerCarListV2(request: UpdCustCarListV2Request): UpdCustCarListResponse {
        // Same sequence as addCustomerAccountV2; it relies on UpdCustCarListV2Request also
        // serializing its car list under the key carInfo, or the pruning finds nothing to edit.
        val gsonTreeExRequest = gson.toJsonTree(request)
        removeBlankEngineMode(gsonTreeExRequest, request.carInfo)

        // Sends the pruned tree to the UpdCustCarListV2 endpoint.
        val response = chargingRequest(ChargingApi.UpdCustCarListV2, gsonTreeExRequest)
        val responseBody = response.body<String>()
        return try {
            Gson().fromJson(responseBody, object : TypeToken<UpdCustCarListResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * UpdateCustomerInvoice
     **************************************************************************************/
    override suspend fun updateCustomerInvoice(request: UpdCustInvoiceRequest): UpdCustInvoiceResponse {
        // No pruning here: the request object is passed to chargingRequest as it is.
        val response = chargingRequest(ChargingApi.UpdCustInvoice, request)
        return try {
            // The body is read inside the try, unlike getCustomerChargingStatus, so a failure
            // while reading it is also converted to ChargingApiServiceException.
            Gson().fromJson(response.body<String>(), object : TypeToken<UpdCustInvoiceResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * UpdateCustomerPointStatus
     **************************************************************************************/
    override suspend fun updateCustomerPointStatus(request: UpdCustPointStatusRequest): UpdCustPointStatusResponse {
        // Plain pass-through of the request to UpdCustPointStatus.
        val response = chargingRequest(ChargingApi.UpdCustPointStatus, request)
        return try {
            // Body read and parse share one try, so both kinds of failure surface as
            // ChargingApiServiceException.
            Gson().fromJson(response.body<String>(), object : TypeToken<UpdCustPointStatusResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetCustomerDataV2
     **************************************************************************************/
    override suspend fun getCustomerDataV2(request: GetCustDataRequst): GetCustDataV2Response {
        // Takes a GetCustDataRequst but parses the reply as the V2 response type.
        val response = chargingRequest(ChargingApi.GetCustDataV2, request)
        return try {
            // Body read happens inside the try, as in the other update and binding calls.
            Gson().fromJson(response.body<String>(), object : TypeToken<GetCustDataV2Response>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetBindingCarStatus
     **************************************************************************************/
    override suspend fun getBindingCarStatus(request: GetBindCarsStatusRequest): GetBindCarsStatusResponse {
        // The V1 and V2 binding calls accept the same GetBindCarsStatusRequest; only the endpoint
        // and the response type they parse differ.
        val response = chargingRequest(ChargingApi.GetBindCarsStatus, request)
        return try {
            // Parsed as GetBindCarsStatusResponse; a read or parse failure is converted here.
            Gson().fromJson(response.body<String>(), object : TypeToken<GetBindCarsStatusResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetBindingCarStatusV2
     **************************************************************************************/
    override suspend fun getBindingCarStatusV2(
        request: GetBindCarsStatusRequest
    ): GetBindCarsStatusV2Response {
        // V2 endpoint with the same request type as getBindingCarStatus.
        val response = chargingRequest(ChargingApi.GetBindCarsStatusV2, request)
        return try {
            // Parsed as GetBindCarsStatusV2Response; the body read is inside the try here too.
            Gson().fromJson(response.body<String>(), object : TypeToken<GetBindCarsStatusV2Response>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetCouponList
     **************************************************************************************/
    override suspend fun getCouponList(request: GetCouponListRequest): GetCouponListResponse {
        // The coupon list calls share GetCouponListRequest; V1 and V2 differ only in endpoint and
        // response class.
        val response = chargingRequest(ChargingApi.GetCouponList, request)
        val responseBody = response.body<String>()
        return try {
            // Only this parse is guarded; the body was read before the try.
            Gson().fromJson(responseBody, object : TypeToken<GetCouponListResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetCouponListV2
     **************************************************************************************/
    override suspend fun getCouponListV2(request: GetCouponListRequest): GetCouponListResponseV2 {
        // V2 endpoint for the same coupon list request.
        val response = chargingRequest(ChargingApi.GetCouponListV2, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetCouponListResponseV2.
            Gson().fromJson(responseBody, object : TypeToken<GetCouponListResponseV2>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }


    /***************************************************************************************
     * RedeemCoupon
     **************************************************************************************/
    override suspend fun redeemCoupon(request: DoRedeemCouponRequest): DoRedeemCouponResponse {
        // Redeem V1 and V2 take the same DoRedeemCouponRequest and differ only in endpoint and
        // response class.
        val response = chargingRequest(ChargingApi.DoRedeemCoupon, request)
        val responseBody = response.body<String>()
        return try {
            // Parse failures are rethrown as ChargingApiServiceException; network and read
            // failures are not.
            Gson().fromJson(responseBody, object : TypeToken<DoRedeemCouponResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * RedeemCouponV2
     **************************************************************************************/
    override suspend fun redeemCouponV2(request: DoRedeemCouponRequest): DoRedeemCouponResponseV2 {
        // V2 redeem endpoint; same request object as redeemCoupon.
        val response = chargingRequest(ChargingApi.DoRedeemCouponV2, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as DoRedeemCouponResponseV2.
            Gson().fromJson(responseBody, object : TypeToken<DoRedeemCouponResponseV2>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetChargingMapStationList
     **************************************************************************************/
    override suspend fun getChargingMapStationList(request: GetChargingMapListRequest): GetChargingMapListResponse {
        // Sends GetChargingMapListRequest to the GetChargingMapList endpoint.
        val response = chargingRequest(ChargingApi.GetChargingMapList, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetChargingMapListResponse; the body read above is not guarded.
            Gson().fromJson(responseBody, object : TypeToken<GetChargingMapListResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * ScanQrCode
     **************************************************************************************/
    override suspend fun scanQrCode(request: DoScanQrCodeRequest): DoScanQrCodeResponse {
        // Uses the endpoint constant DoSacnQrCode; scanQrCodeV2 sends the same request type to
        // DoScanQrCodeV2.
        val response = chargingRequest(ChargingApi.DoSacnQrCode, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as DoScanQrCodeResponse.
            Gson().fromJson(responseBody, object : TypeToken<DoScanQrCodeResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * ScanQrCodeV2
     **************************************************************************************/
    override suspend fun scanQrCodeV2(request: DoScanQrCodeRequest): DoScanQrCodeV2Response {
        // Same DoScanQrCodeRequest as scanQrCode, sent to the V2 endpoint.
        val response = chargingRequest(ChargingApi.DoScanQrCodeV2, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as DoScanQrCodeV2Response.
            Gson().fromJson(responseBody, object : TypeToken<DoScanQrCodeV2Response>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }


    /***************************************************************************************
     * RemoteStart
     **************************************************************************************/
    override suspend fun remoteStart(request: DoRemoteStartRequest): DoRemoteStartResponse {
        // Passes DoRemoteStartRequest as it is to DoRemoteStart.
        val response = chargingRequest(ChargingApi.DoRemoteStart, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as DoRemoteStartResponse; only this step is guarded.
            Gson().fromJson(responseBody, object : TypeToken<DoRemoteStartResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetChargingStatus
     **************************************************************************************/
    override suspend fun getChargingStatus(request: GetChargingStatusRequest): GetChargingStatusResponse {
        // Sends GetChargingStatusRequest to GetChargingStatus.
        val response = chargingRequest(ChargingApi.GetChargingStatus, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetChargingStatusResponse.
            Gson().fromJson(responseBody, object : TypeToken<GetChargingStatusResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetOrderList
     **************************************************************************************/
    override suspend fun getOrderList(request: GetOrderListRequest): GetOrderListResponse {
        // Sends GetOrderListRequest to GetOrderList.
        val response = chargingRequest(ChargingApi.GetOrderList, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetOrderListResponse.
            Gson().fromJson(responseBody, object : TypeToken<GetOrderListResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * Repay
     **************************************************************************************/
    override suspend fun repay(request: DoRepayRequest): DoRepayResponse {
        // Sends DoRepayRequest to DoRepay without any changes to the request.
        val response = chargingRequest(ChargingApi.DoRepay, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as DoRepayResponse.
            Gson().fromJson(responseBody, object : TypeToken<DoRepayResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetOperatorList
     **************************************************************************************/
    override suspend fun getOperatorList(request: GetOperatorListRequest): GetOperatorListResponse {
        // Sends GetOperatorListRequest to GetOperatorList.
        val response = chargingRequest(ChargingApi.GetOperatorList, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetOperatorListResponse.
            Gson().fromJson(responseBody, object : TypeToken<GetOperatorListResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetDonationInvoiceList
     **************************************************************************************/
    override suspend fun getDonationInvoiceList(request: GetDntInvoiceListRequest): GetDntInvoiceListResponse {
        // Sends GetDntInvoiceListRequest to GetDntInvoiceList.
        val response = chargingRequest(ChargingApi.GetDntInvoiceList, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetDntInvoiceListResponse.
            Gson().fromJson(responseBody, object : TypeToken<GetDntInvoiceListResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetContactCustomerService
     **************************************************************************************/
    override suspend fun getContactCustomerService(request: DoContactCustServiceRequest): DoContactCustServiceResponse {
        // Sends DoContactCustServiceRequest to the DoContactCustService endpoint.
        val response = chargingRequest(ChargingApi.DoContactCustService, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as DoContactCustServiceResponse.
            Gson().fromJson(responseBody, object : TypeToken<DoContactCustServiceResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetParameterList
     **************************************************************************************/
    override suspend fun getParameterList(request: GetParamListRequest): GetParamListResponse {
        // Sends GetParamListRequest to GetParamList.
        val response = chargingRequest(ChargingApi.GetParamList, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetParamListResponse.
            Gson().fromJson(responseBody, object : TypeToken<GetParamListResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * DoAutoChargeCar
     **************************************************************************************/
    override suspend fun doAutoChargeCar(request: DoAutoChargeCarRequest): DoAutoChargeCarResponse {
        // Unlike removeBlankEngineMode, which walks a carInfo array, this checks only a top-level
        // engineMode on the request.
        val gsonTreeExRequest = gson.toJsonTree(request)
        if (gsonTreeExRequest.isJsonObject) {
            // Example: engineMode "" is serialized as "engineMode": "" and removed here;
            // engineMode null never enters the tree, so the remove does nothing.
            if (request.engineMode.isNullOrEmpty()) {
                gsonTreeExRequest.asJsonObject.remove("engineMode")
            }
        }

        // The pruned tree is sent in place of the request object.
        val response = chargingRequest(ChargingApi.DoAutoChargeCar, gsonTreeExRequest)
        val responseBody = response.body<String>()
        return try {
            // Parsed as DoAutoChargeCarResponse; send and read failures above stay unwrapped.
            Gson().fromJson(responseBody, object : TypeToken<DoAutoChargeCarResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetAutoChargeInfo
     **************************************************************************************/
    override suspend fun getAutoChargeInfo(request: GetAutoChargeInfoRequest): GetAutoChargeInfoResponse {
        // V1 auto-charge info takes GetAutoChargeInfoRequest, while V2 has its own request type
        // rather than sharing this one.
        val response = chargingRequest(ChargingApi.GetAutoChargeInfo, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetAutoChargeInfoResponse.
            Gson().fromJson(responseBody, object : TypeToken<GetAutoChargeInfoResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * GetAutoChargeInfoV2
     **************************************************************************************/
    override suspend fun getAutoChargeInfoV2(
        request: GetAutoChargeInfoV2Request
    ): GetAutoChargeInfoV2Response {
        // Sends GetAutoChargeInfoV2Request to the V2 endpoint.
        val response = chargingRequest(ChargingApi.GetAutoChargeInfoV2, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as GetAutoChargeInfoV2Response.
            Gson().fromJson(responseBody, object : TypeToken<GetAutoChargeInfoV2Response>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * UpdateAutoChargeCar
     **************************************************************************************/
    override suspend fun updAutoChargeCar(request: UpdAutoChargeCarRequest): UpdAutoChargeCarResponse {
        // Passes UpdAutoChargeCarRequest without pruning, unlike doAutoChargeCar.
        val response = chargingRequest(ChargingApi.UpdAutoChargeCar, request)
        return try {
            // Body read and parse are both inside the try.
            Gson().fromJson(response.body<String>(), object : TypeToken<UpdAutoChargeCarResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * DeleteAutoChargeCar
     **************************************************************************************/
    override suspend fun delAutoChargeCar(request: DelAutoChargeCarRequest) {
        // Returns nothing to the caller; the reply is still run through Gson.
        val response = chargingRequest(ChargingApi.DelAutoChargeCar, request)
        return try {
            // The body is still read and parsed as Unit inside the try, so a read or parse
            // exception here comes out as ChargingApiServiceException.
            Gson().fromJson<Unit>(response.body<String>(), object : TypeToken<Unit>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * ClAutoChargeCar
     **************************************************************************************/
    override suspend fun clAutoChargeCar(request: ClAutoChargeCarRequest) {
        // Same shape as delAutoChargeCar, aimed at the ClAutoChargeCar endpoint.
        val response = chargingRequest(ChargingApi.ClAutoChargeCar, request)
        return try {
            // Result discarded as Unit; only failures from reading or parsing the body are
            // converted.
            Gson().fromJson<Unit>(response.body<String>(), object : TypeToken<Unit>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }

    /***************************************************************************************
     * UpdCreditCard
     **************************************************************************************/
    override suspend fun updCreditCard(
        request: UpdCreditCardRequest
    ): UpdCreditCardResponse {
        // Sends UpdCreditCardRequest to UpdCreditCard.
        val response = chargingRequest(ChargingApi.UpdCreditCard, request)
        val responseBody = response.body<String>()
        return try {
            // Parsed as UpdCreditCardResponse; the body was read before the try, so only Gson
            // failures are wrapped.
            Gson().fromJson(responseBody, object : TypeToken<UpdCreditCardResponse>() {}.type)
        } catch (e: Exception) {
            throw ChargingApiServiceException(e.message.toString())
        }
    }
}
