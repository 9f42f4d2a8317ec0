/*
 * Registers a Ktor response check: statuses below 300 pass, and every other response becomes an
 * exception holding the response and its body text.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.carAuthorize

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import io.ktor.client.call.save
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText

private object ResponseValidator : (HttpCallValidatorConfig) -> Unit {
    override fun invoke(config: HttpCallValidatorConfig) {
        config.validateResponse { response ->
            val statusCode = response.status.value
            if (statusCode < 300) {
                return@validateResponse
            }

            // Saving the call buffers the body, so reading its text here does not consume the
            // stream.
            val realResponse = response.call.save().response
            val error = realResponse.bodyAsText()
            // A 404, for example, matches neither listed case and throws the generic
            // ResponseException.
            when (statusCode) {
                400, 500 -> throw DefaultCarAuthorizeService.ApiServerException(realResponse, error)
                401, 403 -> throw UnauthorizedException(realResponse, error)
                else -> throw ResponseException(realResponse, error)
            }
        }
    }

}
