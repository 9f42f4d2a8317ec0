/*
 * Turns non-success HTTP responses into typed exceptions during Ktor's call validation. Statuses
 * below 300 pass. A 400 or 500 status becomes MemberCenterServerException, and a 401 status
 * becomes UnauthorizedException. Any other status becomes a plain ResponseException, and each
 * exception carries the response and its body text.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.DefaultMemberGatewayApiService
import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import io.ktor.client.call.save
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

internal object ClientResponseValidator : (HttpCallValidatorConfig) -> Unit {

    override fun invoke(validator: HttpCallValidatorConfig) {
        validator.validateResponse { response ->
            val statusCode = response.status.value
            val originCall = response.call

            // Below 300 covers 1xx and 2xx, so 3xx responses reach the else branch: a 302, for
            // example, raises ResponseException.
            if (statusCode < 300) return@validateResponse

            // The body is read from a saved copy of the call, so reading the text here does not
            // consume the original response.
            val exceptionResponseText = originCall.save().response.bodyAsText()

            when (statusCode) {
                400, 500 -> {
                    throw DefaultMemberGatewayApiService.MemberCenterServerException(
                        exceptionResponse = response,
                        exceptionResponseText = exceptionResponseText
                    )
                }

                401 -> {
                    throw UnauthorizedException(
                        exceptionResponse = response,
                        exceptionResponseText = exceptionResponseText
                    )
                }

                else -> throw ResponseException(response, exceptionResponseText)
            }
        }
    }
}
