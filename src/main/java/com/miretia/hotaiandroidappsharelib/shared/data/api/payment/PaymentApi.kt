/*
 * Lists the payment endpoints as singleton objects, each pairing a Ktor HttpMethod with a path
 * under /creditcard. Because every object implements Api, code that sends requests can take any
 * endpoint and read both values the same way, so adding an endpoint means adding one more object
 * here.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.payment

import io.ktor.http.HttpMethod

object PaymentApi {
    /**
     * Contract that every endpoint object implements; routes are relative paths that begin with
     * '/' and contain no host or query string.
     */
    interface Api {
        val method: HttpMethod
        val route: String
    }

    /**
     * Only CreditcardList, WalletPwd and SendOtp use GET; every other endpoint here is a POST.
     */
    object CreditcardList : Api {
        override val method: HttpMethod = HttpMethod.Get
        override val route: String = "/creditcard/card"
    }

    object DeleteCard : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/delete/json"
    }

    object AddCard : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/add"
    }

    object AddCardWarning : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/addcardwarning"
    }

    object FastAddCardWarning : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/fastaddwarning"
    }

    object WalletPwd : Api {
        override val method: HttpMethod = HttpMethod.Get
        override val route: String = "/creditcard/wallet/password"
    }

    /**
     * A GET on the otp path; VerifyOtp is a POST to a separate v2 path, not to this one.
     */
    object SendOtp : Api {
        override val method: HttpMethod = HttpMethod.Get
        override val route: String = "/creditcard/wallet/password/otp"
    }

    object VerifyPassword : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/wallet/password/verify"
    }

    /**
     * Differs from VerifyPassword only by the extra /v2 segment after /wallet; both are POST.
     */
    object VerifyPasswordV2 : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/wallet/v2/password/verify"
    }

    /**
     * ResetPwd and VerifyOtp also sit under /wallet/v2, while NewPwd and UpdatePassword use the
     * plain /wallet/password prefix.
     */
    object ResetPwd : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/wallet/v2/password/reset"
    }

    object NewPwd : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/wallet/password/new"
    }

    object VerifyOtp : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/wallet/v2/password/otp/verify"
    }

    object UpdatePassword : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/wallet/password/update"
    }

    object EditCardAlias : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/aliasName"
    }

    object QuickBindCard : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/fbinding"
    }

    object WalletToken : Api {
        override val method: HttpMethod = HttpMethod.Post
        override val route: String = "/creditcard/wallet/token"
    }
}
