/*
 * Point API failure holding a message and, optionally, the Ktor HttpResponse behind it.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point

import io.ktor.client.statement.HttpResponse

class PointApiServiceException(
    val customMessage: String,
    val response: HttpResponse? = null
) : Exception() {
    companion object {
        val GET_ONE_ID_FAIL = "GET_ONE_ID_FAIL"
    }
}
