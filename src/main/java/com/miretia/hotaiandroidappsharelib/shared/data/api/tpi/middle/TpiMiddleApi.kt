/*
 * Holds no logic of its own. Each entry is a stateless singleton whose properties a caller reads
 * to build one request, so the object itself can be passed around as the endpoint's identity.
 * Entries are grouped by the first path segment of their route. The Kotlin name is not tied to
 * that path: for example, GetUTagGoMemberTerms sends UTagGo/GetMemberTerms, and each ...OnHino
 * entry drops that suffix. Changing a route string here changes every caller at once. Moving an
 * endpoint to the other base URL only means overriding onChargeUrl.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle

import io.ktor.http.HttpMethod

/**
 * Endpoint catalogue for the middle service: each object pairs an HTTP method with a route under
 * TpiMiddleApiConfig.url, or under TpiMiddleApiConfig.chargeUrl where onChargeUrl is true (the
 * parking payment calls). This is the one place the routes are written down.
 *
 * Every call sends the headers Brand (config.brand), APP_ID (config.appId) and, once signed in,
 * Authorization: Bearer <access token>. POST calls with a request model send it as a JSON body;
 * the other inputs go as the query parameters named in each comment. Replies are JSON, in the
 * shape the TpiMiddleApiService member declares.
 */
object TpiMiddleApi {

    /**
     * Because the interface is sealed, implementations are limited to this module and package, so
     * a when over Api can be exhaustive without an else branch.
     */
    sealed interface Api {

        /**
         * Decides how inputs travel: POST entries with a request model send it as a JSON body,
         * while GET entries can only carry query parameters.
         */
        val method: HttpMethod

        /**
         * Relative path of the form Segment/Action, written with no leading or trailing slash, for
         * example Oauth/GetOauthToken.
         */
        val route: String

        /**
         * The default getter answers false, so an entry goes to url unless it overrides this
         * property. All ten ParkingPay entries, and only they, override it with true.
         */
        val onChargeUrl: Boolean get() = false
    }

    // Sign-in: BaseOauthResponse<GetOauthTokenResponse>
    object GetOauthToken : Api {
        override val method = HttpMethod.Post
        override val route = "Oauth/GetOauthToken"
    }

    // Maps and places
    object GetRepairItems : Api {
        /**
         * Filed under maps and places, although its route sits under Car/.
         */
        override val method = HttpMethod.Post
        override val route = "Car/GetRepairItems"
    }

    /**
     * Get and Search for service points are both POST and differ only in the action part of the
     * route. The gas station pair below follows the same pattern.
     */
    object GetServicePoint : Api {
        override val method = HttpMethod.Post
        override val route = "ServicePoint/GetServicePoint"
    }

    object SearchServicePoint : Api {
        override val method = HttpMethod.Post
        override val route = "ServicePoint/SearchServicePoint"
    }

    object GetGasStation : Api {
        override val method = HttpMethod.Post
        override val route = "GasStation/GetGasStation"
    }

    object SearchGasStation : Api {
        override val method = HttpMethod.Post
        override val route = "GasStation/SearchGasStation"
    }

    object GetCityArea : Api {
        /**
         * GET with no body, so any input it needs has to go in the query string.
         */
        override val method = HttpMethod.Get
        override val route = "Area/GetCityArea"
    }

    object GetKwAdminAreaInfo : Api {
        override val method = HttpMethod.Get
        override val route = "Area/GetKwAdminAreaInfo"
    }

    object GetPlaceInfo : Api {
        override val method = HttpMethod.Post
        override val route = "Place/GetPlaceInfo"
    }

    object GetParkingInfo : Api {
        override val method = HttpMethod.Post
        override val route = "Parking/GetParkingInfo"
    }

    /** Query: id */
    object GetSingleParkingLot : Api {
        /**
         * GET, so the lot is picked only by the id query parameter.
         */
        override val method = HttpMethod.Get
        override val route = "Parking/GetSingleParkingLot"
    }

    object SearchParkingLots : Api {
        override val method = HttpMethod.Post
        override val route = "Parking/SearchParkingLots"
    }

    object GetParkingInfoDetail : Api {
        override val method = HttpMethod.Post
        override val route = "Parking/GetParkingInfoDetail"
    }

    /** Query: carNumber */
    object GetIsParkingPay : Api {
        /**
         * The plate travels as the carNumber query parameter, not in a body.
         */
        override val method = HttpMethod.Get
        override val route = "Parking/GetIsParkingPay"
    }

    // Ads
    object GetMainPageAd : Api {
        override val method = HttpMethod.Get
        override val route = "Ad/GetMainPageAd"
    }

    /** Query: brand, category */
    object GetBannerAds : Api {
        override val method = HttpMethod.Get
        override val route = "Ad/GetBannerAds"
    }

    /** Query: bannerId */
    object AdBannerRecord : Api {
        /**
         * POST, but its single input, bannerId, goes in the query string rather than in a body.
         */
        override val method = HttpMethod.Post
        override val route = "Ad/AdBannerRecord"
    }

    /** Query: bannerId */
    object CoverdBannerRecord : Api {
        override val method = HttpMethod.Post
        /**
         * The path sent is Ad/CoverBannerRecord, whatever the object's own spelling. Callers refer
         * to the object, so only this string reaches the server.
         */
        override val route = "Ad/CoverBannerRecord"
    }

    object GetCarSecretaryPageAd : Api {
        override val method = HttpMethod.Get
        override val route = "Ad/GetCarSecretaryPageAd"
    }

    /** Query: bannerId */
    object CoverCarSecretaryBannerRecord : Api {
        /**
         * Same shape as the cover banner record above: POST with bannerId in the query, but under
         * its own route.
         */
        override val method = HttpMethod.Post
        override val route = "Ad/CoverCarSecretaryBannerRecord"
    }

    object GetAddSuccessNotify : Api {
        override val method = HttpMethod.Get
        override val route = "Ad/GetAddSuccessNotify"
    }

    // Terms and app version
    object GetTermsVersion : Api {
        override val method = HttpMethod.Get
        override val route = "Terms/GetTermsVersion"
    }

    object GetTermsContent : Api {
        override val method = HttpMethod.Get
        override val route = "Terms/GetTermsContent"
    }

    object GetTerm : Api {
        override val method = HttpMethod.Post
        /**
         * Unlike the GET terms lookups above it, this one is POST, so any request model goes as
         * the JSON body.
         */
        override val route = "Terms/GetTerm"
    }

    /** Query: appVersion */
    object GetAppVersion : Api {
        override val method = HttpMethod.Get
        override val route = "App/GetAppVersion"
    }

    object GetCarWashTerms : Api {
        override val method = HttpMethod.Get
        override val route = "CarWash/GetCarWashTerms"
    }

    /** Query: oneId */
    object AddCarWashTerms : Api {
        /**
         * POST, yet the member is named only by the oneId query parameter.
         */
        override val method = HttpMethod.Post
        override val route = "CarWash/AddCarWashTerms"
    }

    object GetUTagGoMemberTerms : Api {
        override val method = HttpMethod.Get
        /**
         * The route omits the object's Get...Member prefix and reads UTagGo/GetMemberTerms.
         */
        override val route = "UTagGo/GetMemberTerms"
    }

    /** Query: oneId */
    object AgreeUTagGoMemberTerms : Api {
        /**
         * Paired with the terms lookup above: POST, with oneId in the query.
         */
        override val method = HttpMethod.Post
        override val route = "UTagGo/AgreeMemberTerms"
    }

    // Push and inbox
    object SyncFcmRegisterId : Api {
        override val method = HttpMethod.Post
        /**
         * The original registration route. V2 below is a separate path, and a caller chooses one
         * by passing the matching object.
         */
        override val route = "Fcm/SyncFcmRegisterId"
    }

    object SyncFcmRegisterIdV2 : Api {
        /**
         * Same Fcm/ prefix and POST method as the entry above; only the route string differs.
         */
        override val method = HttpMethod.Post
        override val route = "Fcm/SyncFcmRegisterIdV2"
    }

    /** Query: oneId */
    object GetFcmRegisterId : Api {
        override val method = HttpMethod.Get
        /**
         * GET lookup keyed by the oneId query parameter.
         */
        override val route = "Fcm/GetFcmRegisterId"
    }

    /** Query: oneId */
    object GetInbox : Api {
        override val method = HttpMethod.Get
        override val route = "Inbox/GetInbox"
    }

    object SetRead : Api {
        override val method = HttpMethod.Post
        /**
         * SetRead and DeleteInbox are both POST, so their request models go as JSON bodies.
         */
        override val route = "Inbox/SetRead"
    }

    object DeleteInbox : Api {
        override val method = HttpMethod.Post
        override val route = "Inbox/DeleteInbox"
    }

    /** Query: pushId */
    object ReadRecord : Api {
        override val method = HttpMethod.Post
        /**
         * POST with its one input, pushId, sent as a query parameter.
         */
        override val route = "Inbox/ReadRecord"
    }

    /** The member is the one the token names. */
    object GetUnRead : Api {
        /**
         * Takes no member parameter, so the result depends on the Authorization header naming a
         * signed-in member.
         */
        override val method = HttpMethod.Get
        override val route = "Inbox/GetUnRead"
    }

    // Parking payment, on chargeUrl
    /** Query: userId */
    object GetParkingToken : Api {
        override val method = HttpMethod.Get
        override val route = "ParkingPay/GetParkingToken"
        /**
         * Overriding onChargeUrl with true sends this request to chargeUrl instead of url. Leaving
         * this line out would send the ParkingPay route to the wrong base.
         */
        override val onChargeUrl = true
    }

    object GetBindCar : Api {
        override val method = HttpMethod.Post
        override val route = "ParkingPay/GetBindCar"
        override val onChargeUrl = true
    }

    /** Query: licenseNumber */
    object SyncBindCar : Api {
        override val method = HttpMethod.Post
        override val route = "ParkingPay/SyncBindCar"
        /**
         * SyncBindCar and SyncUnBindCar share the licenseNumber query and the POST method; only
         * their routes differ.
         */
        override val onChargeUrl = true
    }

    /** Query: licenseNumber */
    object SyncUnBindCar : Api {
        override val method = HttpMethod.Post
        override val route = "ParkingPay/SyncUnBindCar"
        override val onChargeUrl = true
    }

    object SyncDefaultCard : Api {
        override val method = HttpMethod.Post
        override val route = "ParkingPay/SyncDefaultCard"
        override val onChargeUrl = true
    }

    /** Query: status. The validator reads this route's 400 body as a TpiError. */
    object UpdCardTokenId : Api {
        override val method = HttpMethod.Post
        override val route = "ParkingPay/UpdCardTokenId"
        /**
         * Special reply handling for this route is keyed to its 400 status, while AddCarUser below
         * uses 422. A maintainer changing status handling must keep each pairing.
         */
        override val onChargeUrl = true
    }

    /** The validator reads this route's 422 body as a MochiCloudServiceResponse. */
    object AddCarUser : Api {
        override val method = HttpMethod.Post
        override val route = "ParkingPay/AddCarUser"
        override val onChargeUrl = true
    }

    /** The validator reads this route's 400 body as a MochiCloudErrorResponse. */
    object AddCarUserWithEditing : Api {
        override val method = HttpMethod.Post
        override val route = "ParkingPay/AddCarUserWithEditing"
        /**
         * Shares the AddCarUser prefix, but its error body is read as a different model and at
         * status 400 instead of 422.
         */
        override val onChargeUrl = true
    }

    object QryCarUser : Api {
        override val method = HttpMethod.Get
        /**
         * One of two GET entries on chargeUrl, alongside GetParkingToken; the other eight
         * ParkingPay entries are POST.
         */
        override val route = "ParkingPay/QryCarUser"
        override val onChargeUrl = true
    }

    object GetPayRecord : Api {
        override val method = HttpMethod.Post
        override val route = "ParkingPay/GetPayRecord"
        /**
         * The last entry on chargeUrl; every Hino entry below goes back to url.
         */
        override val onChargeUrl = true
    }

    // Truck dealer: HinoEchoResponse<List<...>>
    object GetReserveTimeOnHino : Api {
        override val method = HttpMethod.Post
        /**
         * Each Hino entry is POST on url. The object names carry an OnHino suffix that the Hino/
         * routes leave out.
         */
        override val route = "Hino/GetReserveTime"
    }

    object GetRemindDataOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/GetRemindData"
    }

    object CheckInvoiceOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/CheckInvoice"
    }

    object CheckReserveOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/CheckReserve"
    }

    object ConsumptionRecordOnHino : Api {
        override val method = HttpMethod.Post
        /**
         * The route is Hino/ConsumptionRecord; the OnHino suffix is dropped here too.
         */
        override val route = "Hino/ConsumptionRecord"
    }

    object GetBranchListOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/GetBranchList"
    }

    object GetCarInformationOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/GetCarInformation"
    }

    object GetReturnDetailOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/GetReturnDetail"
    }

    object GetReturnListOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/GetReturnList"
    }

    object TransactionReservationOnHino : Api {
        override val method = HttpMethod.Post
        /**
         * Creating a reservation and cancelling one below are separate POST routes under the same
         * Hino/ prefix.
         */
        override val route = "Hino/TransactionReservation"
    }

    object SetMyCarOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/SetMyCar"
    }

    object CancelReservationOnHino : Api {
        override val method = HttpMethod.Post
        override val route = "Hino/CancelReservation"
    }

    object GetCarMaintenanceStateOnHino : Api {
        override val method = HttpMethod.Post
        /**
         * The last entry in the catalogue; it also inherits the default onChargeUrl of false.
         */
        override val route = "Hino/GetCarMaintenanceState"
    }
}
