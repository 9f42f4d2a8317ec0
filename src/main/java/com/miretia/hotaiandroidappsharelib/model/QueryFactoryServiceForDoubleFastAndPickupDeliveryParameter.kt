/*
 * Plate, dealer code, service factory code and appointment Date for a factory service query.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.util.Date

data class QueryFactoryServiceForDoubleFastAndPickupDeliveryParameter(
    val licensePlateNumber: String,
    val dealerCode: String,
    val serviceFactoryCode: String,
    val appointmentDate: Date
)
