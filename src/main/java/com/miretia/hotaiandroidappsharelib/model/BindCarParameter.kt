/*
 * Input for binding a car. If engineNO is not given, it defaults to empty.
 */
package com.miretia.hotaiandroidappsharelib.model

data class BindCarParameter(
    val carNumber: String,
    val idNumber: String,
    val engineNO: String = "",
)
