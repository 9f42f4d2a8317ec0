/*
 * Describes the account-deletion endpoint for MemberGatewayApi as a POST to api/member/delete.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import io.ktor.http.HttpMethod

class DeleteAccountApi : MemberGatewayApi.Api {
    override val method: HttpMethod = HttpMethod.Post
    override val route: String = "api/member/delete"
}
