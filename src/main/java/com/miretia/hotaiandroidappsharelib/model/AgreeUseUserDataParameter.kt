/*
 * Bundles three string identifiers into one immutable value with generated equality and copy.
 */
package com.miretia.hotaiandroidappsharelib.model

data class AgreeUseUserDataParameter(
    val customerId: String,
    val carNumber: String,
    val dxId: String
)
