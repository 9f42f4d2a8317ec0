/*
 * Immutable holder of five strings, one per terms topic field.
 */
package com.miretia.hotaiandroidappsharelib.model

data class TermsData(
    val miretiaMember: String,
    val miretiaPrivacy: String,
    val appUse: String,
    val automaticPaymentService: String,
    val taipeiCityPublicParking : String,
)
