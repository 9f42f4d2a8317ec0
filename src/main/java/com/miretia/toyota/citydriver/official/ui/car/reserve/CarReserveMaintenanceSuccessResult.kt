/*
 * Serializable record of a finished maintenance reservation, holding plate number, date and
 * service point, plus a BP flag defaulting to false and optional codes defaulting to null.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve

import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import java.io.Serializable
import java.util.Date

data class CarReserveMaintenanceSuccessResult(
    val licensePlateNumber: String,
    val date: Date,
    val factory: ServicePoint,
    val isFromBP: Boolean = false,
    val bpHelp: String? = null,
    val bpInsurCd: String? = null,
    val dlrcd: String? = null,
    val brnhcd: String? = null,
    val bpevano: String? = null
) : Serializable
