/*
 * Pairs each MochiCloud gateway endpoint with its HTTP method and route, and exposes them through
 * the shared Api interface.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud

import io.ktor.http.HttpMethod

object MochiCloudGatewayApi {

    interface Api {
        val method: HttpMethod
        val route: String
    }

    object GetParkingInfoById : Api {
        override val method: HttpMethod = HttpMethod.Post
        /**
         * The route ends with an empty ids= value, so callers must append the ids.
         */
        override val route: String = "pois/query_by_ids?ids="
    }

    object GetGasPriceInfo : Api {
        override val method: HttpMethod = HttpMethod.Get
        override val route: String = "gas_pricing"
    }

}
