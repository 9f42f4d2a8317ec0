/*
 * Failure holding a title, a message and an optional, possibly null, code.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.car

class CarApiServiceException(
    val errorTitle: String,
    val errorMessage: String,
    val errorCode: String? = "",
) : Exception()
