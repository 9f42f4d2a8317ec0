/*
 * Holds the work-order details shown while a car is waiting for service, in service, or waiting
 * for checkout.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

data class MaintenanceData(
    val workOrderNumber: String,
    val entryFactoryDate: String,
    val entryFactoryMileage: String,
    val preDeliveryTime: String,
    val customerRequest: String,
    val serviceFactoryInfo: String?,
    val serviceFactoryPhone: String?
)
