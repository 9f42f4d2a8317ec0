/*
 * Holds one bound-car record: link id, auto-pay flag, account identifiers and license number.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model

data class GetBindCarResponse(
    val userVehicleShipId: String,
    val enableAutoPay: Boolean,
    val oneId: String,
    val account: String,
    val licenseNo: String
) {
}
