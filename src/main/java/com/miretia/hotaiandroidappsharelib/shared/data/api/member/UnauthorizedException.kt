/*
 * Ktor ResponseException subtype that keeps the failed response and its body text, so unauthorized
 * replies can be caught separately.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.member

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse

class UnauthorizedException(exceptionResponse: HttpResponse, exceptionResponseText: String) :
    ResponseException(exceptionResponse, exceptionResponseText)
