/*
 * Serializable summary of an edited reservation (plate, date, service point), so it can travel in
 * an Intent.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import java.io.Serializable
import java.util.Date

data class EditCarReserveMaintenanceSuccessResult(
    val licensePlateNumber: String,
    val date: Date,
    val factory: ServicePoint
) : Serializable
