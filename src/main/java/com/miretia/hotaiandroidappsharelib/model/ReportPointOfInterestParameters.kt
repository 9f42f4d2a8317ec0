/*
 * Bundles one point-of-interest report: place details, coordinates, contact fields, report type
 * and a default builder.
 */
package com.miretia.hotaiandroidappsharelib.model

import com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model.MiretiaDefaultBuilder

data class ReportPointOfInterestParameters(
    val cityName: String,
    val townName: String,
    val name: String,
    val tel: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val remarks: String,
    val mail: String,
    val image1EncodedString: String?,
    val image2EncodedString: String?,
    val image3EncodedString: String?,
    val type: ReportPointOfInterestType,
    val miretiaDefaultBuilder: MiretiaDefaultBuilder
)
