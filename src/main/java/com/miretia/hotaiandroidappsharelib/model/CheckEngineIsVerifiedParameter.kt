/*
 * Groups three string values into one data object with value-based equality.
 */
package com.miretia.hotaiandroidappsharelib.model

data class CheckEngineIsVerifiedParameter(
    val licsNo : String,
    val custId : String,
    val egNo : String
)
