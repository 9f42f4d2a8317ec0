/*
 * Holds a saved credit card and maps its cardType text to a CardType value.
 */
package com.miretia.hotaiandroidappsharelib.model

data class CreditCard(
    var cardNo: String,
    var bankName: String,
    val aliasName: String,
    var isDefault: Boolean = false,
    val isOverwrite: Boolean,
    val cardType: String,
    val id: Int,
    val isAvailable: Boolean,
    val isExpired: Boolean
) {
    /**
     * Matching is exact and case-sensitive: "master" or "Amex" throws RuntimeException instead of
     * returning a value.
     */
    fun getCardType_2() = when (cardType) {
        "Master" -> CardType.MASTER_CARD
        "Jcb" -> CardType.JCB
        "Visa" -> CardType.VISA
        else -> throw RuntimeException("Unexpected cardType:$cardType")
    }
}
