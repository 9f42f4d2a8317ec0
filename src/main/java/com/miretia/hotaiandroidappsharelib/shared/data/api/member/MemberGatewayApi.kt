/*
 * Lists the member gateway's endpoints as stateless singleton objects, each pairing a Ktor HTTP
 * method with a relative route. A caller picks an object and reads both values to build a request.
 * Each route has no host or leading slash, so whatever sends the request must supply the base
 * address. Of the 24 endpoints, six use Get and the rest use Post. Every getter returns a
 * constant, so the objects can be shared without setup or call order.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import io.ktor.http.HttpMethod

object MemberGatewayApi {
    /**
     * Contract every endpoint implements. Adding an endpoint only takes a new object that
     * overrides both getters.
     */
    interface Api {
        val method: HttpMethod
        val route: String
    }

    /**
     * The first of several endpoints under api/otp. They are told apart only by their last path
     * segment, so route strings must match the server exactly.
     */
    object SendSmsOtp : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/otp/sms"
    }
    /**
     * Uses Get, unlike its Post siblings under api/token.
     */
    object CheckToken : Api {
        override val method: HttpMethod
            get() = HttpMethod.Get
        override val route: String
            get() = "api/token/check"
    }
    object OtpValidation : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/otp/validatation"
    }
    /**
     * Despite the Get prefix, this is sent as Post under the otp path. Callers must take the
     * method from this object, not infer it from the name.
     */
    object GetEmail : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/otp/sms-email"
    }
    object Signin : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/signin"
    }

    object SmsOtpValidation : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/otp/sms-validatation"
    }

    object ResetPwd : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/member/reset-password"
    }

    object SignOut : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/signout"
    }

    object Signup : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/signup"
    }

    object CheckSignup : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/signup/check"
    }

    object SignupProfile : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/member/signup-profile"
    }
    object ConfirmPassword : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/member/confirm-password"
    }
    object UpdatePassword : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/member/update-password"
    }
    object UpdateMemberProfile : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/member/update-profile"
    }
    /**
     * One of the six Get endpoints. Reads like this and the missing-profile check share the
     * api/member prefix with the Post updates.
     */
    object GetMemberProfile : Api {
        override val method: HttpMethod
            get() = HttpMethod.Get
        override val route: String
            get() = "api/member/profile"
    }

    object UpdateAccount : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/member/update-account"
    }

    object IsMissingMemberProfile : Api {
        override val method: HttpMethod
            get() = HttpMethod.Get
        override val route: String
            get() = "api/member/missing-profile"
    }

    /**
     * Sent as Post even though the name starts with get. It sits under api/token with the check
     * and refresh endpoints.
     */
    object getSSOToken : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/token/sso"
    }

    /**
     * The check reads with Get while its update partner below uses Post. Both use the same route
     * stem, so the two strings should stay aligned.
     */
    object CheckBenefitsAndPrivacyVersion : Api {
        override val method: HttpMethod
            get() = HttpMethod.Get
        override val route: String
            get() = "api/member/check-benefits-privacy-version"
    }

    object UpdateBenefitsAndPrivacyVersion : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/member/update-benefits-privacy-version"
    }

    object RefreshToken : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post
        override val route: String
            get() = "api/token/refresh"
    }
    object GetGroupApps : Api {
        override val method: HttpMethod
            get() = HttpMethod.Get

        /**
         * Because this is a const, the route always resolves to api/group-apps/android.
         */
        private const val deviceOs = "android"
        override val route: String
            get() = "api/group-apps/$deviceOs"
    }

    /**
     * Like GetEmail, this is Post despite its name.
     */
    object GetMemberBarCode : Api {
        override val method: HttpMethod
            get() = HttpMethod.Post

        override val route: String
            get() = "api/member/barcode"
    }

    object GetPrivacy : Api {
        override val method: HttpMethod
            get() = HttpMethod.Get

        override val route: String
            get() = "api/privacy"
    }
}
