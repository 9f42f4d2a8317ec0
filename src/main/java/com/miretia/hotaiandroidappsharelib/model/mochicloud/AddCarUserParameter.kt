/*
 * Holds immutable input for adding a car user; vehicleType defaults to car and receipt may be
 * null.
 */
package com.miretia.hotaiandroidappsharelib.model.mochicloud

data class AddCarUserParameter(
    val mobile: String,
    val email: String,
    val licenseNos: List<String>,
    val displayName: String,
    val vehicleType: String = "car",
    val receipt: AddCarUserReceipt?,
    val isUpdating: Boolean
) {
    /**
     * Only type, barcode and ubn must be given; the other receipt fields default to empty.
     */
    data class AddCarUserReceipt(
        val type: Int,
        val barcode: String,
        val loveCode: String = "",
        val ubn: String,
        val citizenDigitalNumber: String = ""
    )
}
