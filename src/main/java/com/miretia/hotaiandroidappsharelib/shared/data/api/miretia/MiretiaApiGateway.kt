/*
 * Lists the endpoints the Miretia services can call, each as a singleton pairing a route with an
 * HTTP method. BaseMiretiaApiService appends the route to its base URL and sends that method, so a
 * new endpoint is one more object implementing Api. Every endpoint listed here uses POST.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia

import io.ktor.http.HttpMethod

object MiretiaApiGateway {

    interface Api {
        /**
         * A bare path segment; the base URL and any path parameter come from the caller.
         */
        val route: String
        val method: HttpMethod
    }

    object InsertFBPOI : Api {
        override val route = "InsertFB_POI"
        override val method = HttpMethod.Post
    }

    object GetKMPTNodeCity : Api {
        override val route = "GetKMPTNode_City"
        override val method = HttpMethod.Post
    }

    object GetKMPTRoadCity : Api {
        override val route = "GetKMPTRoad_City"
        override val method = HttpMethod.Post
    }

    object GetKMPTCCTVByCityNode : Api {
        override val route = "GetKMPTCCTVByNode_City"
        override val method = HttpMethod.Post
    }

    object GetKMPTRoad: Api {
        override val route = "GetKMPTRoad"
        override val method = HttpMethod.Post
    }

    object GetKMPTNode: Api {
        override val route = "GetKMPTNode"
        override val method = HttpMethod.Post
    }

    object GetKMPTCCTVByNode: Api {
        override val route = "GetKMPTCCTVByNode"
        override val method = HttpMethod.Post
    }

    object GetKMPTCamera: Api {
        override val route = "GetKMPTCamera"
        override val method = HttpMethod.Post
    }
}
