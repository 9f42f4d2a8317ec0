/*
 * Immutable bundle: a license number, two service flags, and a list of CarListV2InfoData entries.
 */
package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarListV2InfoData

data class UnbindCarParameters(
    val licenseNumber: String,
    val isBindParkingService: Boolean,
    val carChargeInfos: List<CarListV2InfoData>,
    val isBindChargeService: Boolean,
)
