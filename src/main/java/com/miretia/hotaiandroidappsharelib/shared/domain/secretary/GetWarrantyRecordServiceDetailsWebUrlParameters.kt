/*
 * Holds the three identifiers needed to request a warranty record URL.
 */
package com.miretia.hotaiandroidappsharelib.shared.domain.secretary

data class GetWarrantyRecordServiceDetailsWebUrlParameters(
    val workOrder: String,
    val factoryCode: String,
    val dealerCode: String
)
