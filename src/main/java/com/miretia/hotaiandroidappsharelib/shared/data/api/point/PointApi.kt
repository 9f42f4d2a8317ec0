/*
 * Catalogue of point-service endpoints, where each singleton pairs a relative route with the Ktor
 * HTTP method used to call it. Routes start with HtPoint, Point or Ad and carry no host, so a
 * caller has to join them to a base address. Most endpoints use POST; GetMembers,
 * GetPayPointErrorText, GetOneId and GetAd use GET.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point

import io.ktor.http.HttpMethod

object PointApi {
    /**
     * Shared shape that lets callers treat any endpoint object the same way, reading only its
     * route and method.
     */
    interface Api {
        val route: String
        val method: HttpMethod
    }

    object QueryPoint : Api {
        override val route = "HtPoint/QueryPoint"
        override val method = HttpMethod.Post
    }

    object AssignPoint : Api {
        override val route = "HtPoint/AssignPoint"
        override val method = HttpMethod.Post
    }

    object UsingCoupon : Api {
        override val route = "Point/UsingCoupon"
        override val method = HttpMethod.Post
    }

    object GetMemberOTPSend : Api {
        override val route = "Point/GetMemberOTPSend"
        override val method = HttpMethod.Post
    }

    object GetMembers : Api {
        override val route: String = "Point/GetMembers"
        override val method: HttpMethod = HttpMethod.Get
    }

    object CheckTransferOTP : Api {
        override val route = "Point/CheckTransferOTP"
        override val method = HttpMethod.Post
    }

    object TransferPoint : Api {
        override val route = "Point/TransferPoint"
        override val method = HttpMethod.Post
    }

    object GetPayPointErrorText : Api {
        /**
         * Unlike the other routes, this one ends with a question mark, so any text appended to it
         * lands directly after that mark.
         */
        override val route: String = "Point/errmsgs?"
        override val method: HttpMethod = HttpMethod.Get
    }

    object GetOneId : Api {
        override val route: String = "Point/GetOneId"
        override val method: HttpMethod = HttpMethod.Get
    }

    object GetAd : Api {
        /**
         * The trailing slash means any appended text starts a new path segment.
         */
        override val route: String = "Ad/Point/"
        override val method: HttpMethod = HttpMethod.Get
    }

    object GetPointByOneid : Api {
        override val route: String = "Point/GetPointByOneid"
        override val method: HttpMethod = HttpMethod.Post
    }
}
