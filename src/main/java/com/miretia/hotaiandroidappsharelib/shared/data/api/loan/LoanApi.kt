/*
 * Each loan endpoint is a singleton that pairs an HTTP method with a route code. All three use
 * POST and differ only by route, and DefaultLoanApiService passes one of them to makeRequest for
 * each call.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.loan

import io.ktor.http.HttpMethod

object LoanApi {

    interface Api {
        val method: HttpMethod
        val route: String
    }

    // 查詢
    object Inquiry: Api {
        override val method: HttpMethod get() = HttpMethod.Post
        override val route: String get() = "HOTAIAPP_Q1"
    }

    // 繳款明細查詢
    object GetPaymentDetails: Api {
        override val method: HttpMethod get() = HttpMethod.Post
        override val route: String get() = "HOTAIAPP_Q2"
    }

    // 個資使用同意授權
    object WritePersonalDataUsageAuthorization: Api {
        override val method: HttpMethod get() = HttpMethod.Post
        override val route: String get() = "HOTAIAPP_I1"
    }

}
