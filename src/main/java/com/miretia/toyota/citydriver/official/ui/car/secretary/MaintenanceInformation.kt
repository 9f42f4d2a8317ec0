/*
 * Holds the appointment and regular-maintenance summary shown when the car is not at the shop.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

data class MaintenanceInformation(
    val nextSuggestedDate: String,
    val regularMaintenanceItems: String,
    val lastRegularMaintenanceDate: String?,
    val lastServicePoint: String?,
    val lastRegularMaintenanceMileage: String?
)
