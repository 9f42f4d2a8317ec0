/*
 * Holds receipt details as strings, each defaulting to empty, so calling Receipt() with no
 * arguments yields a blank receipt.
 */
package com.miretia.hotaiandroidappsharelib.model.mochicloud

data class Receipt(
    val type: String = "",
    val citizen_digital_number: String = "",
    val barcode: String = "",
    val name: String = "",
    val city: String = "",
    val area: String = "",
    val address: String = "",
    val phone: String = "",
    val love_code: String = "",
    val ubn: String = ""
    ) {
    /**
     * Because the companion object is named, these constants can be read as Receipt.B2B or
     * Receipt.ReceiptType.B2B.
     */
    companion object ReceiptType {
        const val CARRIER_MEMBER = "carrier_member"
        const val B2B = "b2b"
        const val CARRIER_MOBILE_BARCODE = "carrier_mobile_barcode"
    }
}
