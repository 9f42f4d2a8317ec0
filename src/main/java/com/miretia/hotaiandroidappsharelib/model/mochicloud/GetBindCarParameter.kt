/*
 * Holds immutable lookup input for bound cars; isLexus defaults to false.
 */
package com.miretia.hotaiandroidappsharelib.model.mochicloud

data class GetBindCarParameter(
    val brand: String,
    val custId: String,
    val mobile: String,
    val isLexus: Boolean = false
)
