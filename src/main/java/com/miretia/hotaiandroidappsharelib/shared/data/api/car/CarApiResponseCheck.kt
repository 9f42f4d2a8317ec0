/*
 * Throws for any response with status 300 or above, choosing the exception by status code and
 * attaching the body text; lower codes return normally.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

import com.miretia.hotaiandroidappsharelib.shared.data.api.member.UnauthorizedException
import io.ktor.client.call.save
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText

suspend fun checkCarApiResponse(response: HttpResponse) {
    val statusCode = response.status.value
    if (statusCode < 300) return

    // save() buffers the body in memory, so reading it here leaves it readable again.
    val call = response.call.save()
    val returnedResponse = call.response
    val content = returnedResponse.bodyAsText()

    when (statusCode) {
        401 -> throw UnauthorizedException(returnedResponse, content)
        400, 415, 500 -> throw DefaultCarApiService.ApiServerException(returnedResponse, content)
        else -> throw ResponseException(returnedResponse, content)
    }
}
