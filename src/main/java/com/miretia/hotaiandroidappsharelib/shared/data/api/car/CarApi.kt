/*
 * Catalogues car-related endpoints as singleton objects, each pairing an HTTP method with a route
 * string through the shared Api interface. Code that builds requests can take any Api value and
 * read both parts from it, so adding an endpoint means adding one more object that implements Api.
 * Every endpoint listed uses POST, including those whose names suggest editing, cancelling or
 * uploading. Routes are bare segments with no leading slash, host or query, so whatever sends them
 * must supply the rest of the address.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import io.ktor.http.HttpMethod

/**
 * Pure namespace: it holds no state, only the interface and its implementations.
 */
object CarApi {

    /**
     * Both members are read-only and declared without backing fields, so an implementation answers
     * through getters. The ones here always return the same constant.
     */
    interface Api {
        val method: HttpMethod
        val route: String
    }

    /**
     * Its route sits in the same group as GetCarInformation and QueryLevel, and differs from them
     * only in its suffix.
     */
    object GetCarData : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP010_Q12"
    }

    object WhetherToAskEDMWillingness : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP060_Q01"
    }

    object UpdateAskEDMCanAsk : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP060_I01"
    }

    object QueryLevel : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP010_Q02"
    }

    object GetCarInformation : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP010_Q01"
    }

    object GetFactoryFreeTimes : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_Q02"
    }

    /**
     * Differs from GetFactoryFreeTimes only by the trailing T on its route. Both use POST, so
     * picking one over the other changes nothing but the endpoint reached.
     */
    object GetFactoryFreeTimesForT : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_Q02T"
    }

    object ReserveRegularMaintenance : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_I01"
    }

    /**
     * Same method as ReserveRegularMaintenance but a separate route, so the two reservation calls
     * reach different endpoints.
     */
    object ReserveRegularMaintenanceForLexus : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_I02"
    }

    /**
     * Third reservation route in this group, following the I01 and I02 routes of the two objects
     * above.
     */
    object ReserveRegularMaintenanceI03 : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_I03"
    }

    /**
     * The object name repeats only the suffix of its route.
     */
    object Q06 : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_Q06"
    }

    /**
     * Edit and cancel still go out as POST, with the U01 and D01 routes rather than PUT or DELETE.
     */
    object EditReserveRegularMaintenance : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_U01"
    }

    object CancelReserve : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_D01"
    }

    object GetRecommendedMaintenanceContent : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_Q04"
    }

    object GetReserveList : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_Q07"
    }

    object GetBPFactoryFreeTimes : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP023_Q01"
    }

    object ReserveBPEval : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP023_I01"
    }

    /**
     * The only route here that is a plain word rather than the letter-and-number pattern used by
     * every other object. It is still sent as POST.
     */
    object UploadBpPhotos : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "UploadFile1"
    }

    object GetReserveDetail : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_Q05"
    }

    /**
     * Paired with GetReserveDetail, but in the same route group as GetBPFactoryFreeTimes and
     * ReserveBPEval rather than with the regular reservation routes.
     */
    object GetBPReserveDetail : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP023_Q02"
    }

    object GetExtendedMaintainMemo : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_Q03"
    }

    object GetCarHistory : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP030_Q01"
    }

    object CheckEngineNoIsVerified : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP030_Q03"
    }

    /**
     * Another route in the reservation group. The lookup key it uses is not carried here, because
     * each object holds only a method and a route.
     */
    object GetReserveDetailByWorkNo : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "CRAPP020_Q08"
    }
}
