/*
 * Lists the gateway endpoints as singleton Api objects. Each object pairs a route with an HTTP
 * method, so callers can pass one object instead of two loose values. Every endpoint shown uses
 * POST.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import io.ktor.http.HttpMethod

object OauthGatewayApi {

    /**
     * Implementations supply both values through getters. Routes are relative paths with no host
     * or leading slash.
     */
    interface Api {
        val route: String
        val method: HttpMethod
    }

    object VerificationToken : Api {
        override val route: String get() = "Connect/VerificationToken"

        override val method: HttpMethod get() = HttpMethod.Post
    }

    object RefreshToken : Api {
        override val route: String get() = "Connect/RefreshToken"

        override val method: HttpMethod get() = HttpMethod.Post
    }

    object Signout : Api {
        override val route: String get() = "Member/Signout"

        override val method: HttpMethod get() = HttpMethod.Post
    }

    /**
     * This route differs from the member profile path that the repository places inside its own
     * request.
     */
    object MemberProfile : Api {
        override val route: String get() = "api/app/service"

        override val method: HttpMethod get() = HttpMethod.Post
    }

    object SignUrl : Api {
        override val route: String get() = "Connect/RedirectUri"

        override val method: HttpMethod get() = HttpMethod.Post
    }

    object ModifyRedirectUri : Api {
        override val route: String get() = "Connect/ModifyRedirectUri"

        override val method: HttpMethod get() = HttpMethod.Post
    }

    object DelAccRedirectUri : Api {
        override val route: String get() = "Connect/DeleteRedirectUri"

        override val method: HttpMethod get() = HttpMethod.Post
    }
}
