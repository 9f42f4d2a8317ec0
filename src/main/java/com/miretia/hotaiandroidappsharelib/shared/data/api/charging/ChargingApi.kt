/*
 * Catalogs the charging backend endpoints as singleton objects, each pairing a ktor HttpMethod
 * with a bare route name. Every object implements the sealed Api interface, so code that takes an
 * Api can branch over all of them with an exhaustive when. It reads method and route without
 * needing any instance. The objects hold only constants, so no call order or shared mutable state
 * is involved. Building the full URL and request body is left to whatever consumes an Api.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging

import io.ktor.http.HttpMethod

object ChargingApi {

    /**
     * Sealed, so every implementation must sit in this module and package. Here all are nested
     * objects, which makes each endpoint a single comparable value.
     */
    sealed interface Api {

        val method: HttpMethod

        /**
         * Holds just the endpoint name, with no leading slash, host or query string, e.g.
         * "GetOrderList".
         */
        val route: String
    }

    object AddCustAcctV2 : Api {
        override val method = HttpMethod.Post

        override val route = "AddCustAcctV2"
    }

    object GetChargingMapList : Api {

        override val method = HttpMethod.Post
        override val route = "GetChargingMapList"
    }
    /**
     * The route repeats the object's spelling exactly, so this object and DoScanQrCodeV2 reach two
     * different endpoints.
     */
    object DoSacnQrCode : Api {

        override val method = HttpMethod.Post
        override val route = "DoSacnQrCode"
    }
    /**
     * Unlike the other objects, the route here, "DoScan", is not the object name, so searching by
     * object name will not find this server path.
     */
    object DoScanQrCodeV2 : Api {
        override val method = HttpMethod.Post
        override val route = "DoScan"
    }

    object DoRemoteCheck : Api {
        override val method = HttpMethod.Post
        override val route = "DoRemoteCheck"
    }

    object DoRemoteStart : Api {
        override val method = HttpMethod.Post
        override val route = "DoRemoteStart"
    }

    object GetChargingStatus : Api {
        override val method = HttpMethod.Post
        override val route = "GetChargingStatus"
    }

    object GetOrderList : Api {
        override val method = HttpMethod.Post
        override val route = "GetOrderList"
    }

    object DoStopCharging : Api {
        override val method = HttpMethod.Post
        override val route = "DoStopCharging"
    }

    /**
     * One of three GET endpoints, with DoContactCustService and GetOperatorList; every other
     * object here uses POST.
     */
    object GetDntInvoiceList : Api {
        override val method = HttpMethod.Get
        override val route = "GetDntInvoiceList"
    }

    object UpdCustInvoice : Api {
        override val method = HttpMethod.Post
        override val route = "UpdCustInvoice"
    }

    object GetCustChargingStatus : Api {
        override val method = HttpMethod.Post
        override val route = "GetCustChargingStatus"
    }

    object DoRepay : Api {
        override val method = HttpMethod.Post
        override val route = "DoRepay"
    }

    object GetCustDataV2 : Api {
        override val method = HttpMethod.Post
        override val route = "GetCustDataV2"
    }

    object UpdCustCarListV2 : Api {
        override val method = HttpMethod.Post
        override val route = "UpdCustCarListV2"
    }
    object UpdCreditCard : Api {
        override val method = HttpMethod.Post
        override val route = "UpdCreditCard"
    }

    object UpdCustPointStatus : Api {
        override val method = HttpMethod.Post
        override val route = "UpdCustPointStatus"
    }

    object GetCouponList : Api {
        override val method = HttpMethod.Post
        override val route = "GetCouponList"
    }

    /**
     * Each V2 object keeps its own route beside the unversioned one, so choosing the object
     * chooses the server version.
     */
    object GetCouponListV2 : Api {
        override val method = HttpMethod.Post
        override val route = "GetCouponListV2"
    }

    object DoRedeemCoupon : Api {
        override val method = HttpMethod.Post
        override val route = "DoRedeemCoupon"
    }
    object DoRedeemCouponV2 : Api {
        override val method = HttpMethod.Post
        override val route = "DoRedeemCouponV2"
    }

    object GetParamList : Api {
        override val method = HttpMethod.Post
        override val route = "GetParamList"
    }

    object GetBindCarsStatus : Api {
        override val method = HttpMethod.Post
        override val route = "GetBindCarsStatus"
    }


    object GetBindCarsStatusV2 : Api {
        override val method = HttpMethod.Post
        override val route = "GetBindCarsStatusV2"
    }

    object GetAutoChargeInfo : Api {
        override val method = HttpMethod.Post
        override val route = "GetAutoChargeInfo"
    }

    object GetAutoChargeInfoV2 : Api {
        override val method = HttpMethod.Post
        override val route = "GetAutoChargeInfoV2"
    }

    object DoContactCustService : Api {
        override val method = HttpMethod.Get
        override val route = "DoContactCustService"
    }

    object GetOperatorList : Api {
        override val method = HttpMethod.Get
        override val route = "GetOperatorList"
    }

    /**
     * This and the next three objects are POST routes for auto-charge cars that differ only in
     * their route names.
     */
    object DoAutoChargeCar : Api {
        override val method = HttpMethod.Post
        override val route = "DoAutoChargeCar"
    }

    object UpdAutoChargeCar : Api {
        override val method = HttpMethod.Post
        override val route = "UpdAutoChargeCar"
    }

    object DelAutoChargeCar : Api {
        override val method = HttpMethod.Post
        override val route = "DelAutoChargeCar"
    }

    object ClAutoChargeCar : Api {
        override val method = HttpMethod.Post
        override val route = "ClAutoChargeCar"
    }


}
