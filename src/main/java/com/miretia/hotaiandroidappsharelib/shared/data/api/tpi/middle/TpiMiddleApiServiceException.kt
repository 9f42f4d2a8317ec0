/*
 * Exception named in TpiMiddleApiService @Throws, carrying customMessage and an optional code.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle

class TpiMiddleApiServiceException(
    val customMessage: String,
    val code: String? = null
) : Exception()
