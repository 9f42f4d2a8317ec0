/*
 * Mutable holder for a register id and two time values, all defaulting to zero.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

data class GetFcmRegisterIdResponse(
    var registerId: Long = 0,
    var signInTime: Long = 0,
    var lastUploadTime: Long = 0
)
