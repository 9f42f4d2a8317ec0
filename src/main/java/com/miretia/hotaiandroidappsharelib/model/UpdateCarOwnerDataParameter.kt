/*
 * Data class holding four owner text fields and three image File references for a car-owner data
 * update.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.File

data class UpdateCarOwnerDataParameter(
    val ownerName: String,
    val ownerCarNumber: String,
    val ownerIdNumber: String,
    val ownerPhoneNumber: String,
    val picVehicleRegistration: File,
    val picLicense: File,
    val picLicenseUser: File,
)
