/*
 * Builds a Ktor call-validator block that turns every response with status 300 or above into an
 * exception. Codes 400 and 500 map to MemberCenterServerException, 401 maps to
 * UnauthorizedException, and any other code maps to a plain ResponseException.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import io.ktor.client.call.save
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

fun ApiClientHttpResponseValidator() : HttpCallValidatorConfig.() -> Unit {
    return {
        validateResponse {
            val statusCode = it.status.value
            // Codes below 300 pass through unchanged; for example, 204 returns here, while 302
            // reaches the throw branch.
            if (statusCode < 300) return@validateResponse
            // save() buffers the whole body, so reading it as text here leaves the response that
            // the exception carries still readable.
            val responseException = it.call.save().response
            val errorText = responseException.bodyAsText()
            when (statusCode) {
                // Bad Request
                400 -> throw DefaultMemberGatewayApiService.MemberCenterServerException(responseException, errorText)
                // Unauthorized - 拋出未授權例外
                401 -> throw UnauthorizedException(responseException, errorText)
                // Internal Server Error
                500 -> throw DefaultMemberGatewayApiService.MemberCenterServerException(responseException, errorText)
                // 其他錯誤
                else -> throw ResponseException(responseException, errorText)
            }
        }
    }
}
