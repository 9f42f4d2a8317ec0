/*
 * Holds the same plate-and-ID pair as GetCarInformationParameter, but names the plate field
 * carNumber.
 */
package com.miretia.hotaiandroidappsharelib.model

data class GetCarWarrantyRecordParameter(
    val carNumber: String,
    val customIdNumber: String
)
