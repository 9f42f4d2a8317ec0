/*
 * Immutable record of a single point entry and its transfer details.
 */
package com.miretia.hotaiandroidappsharelib.model

/**
 * Only payAmount is an Int; points and dates stay strings.
 */
data class AccumulatedPoint(
    val title: String,
    val date: String,
    val point: String,
    val payAmount: Int,
    val buNo: String,
    val rsNo: String,
    val pointExpireDate: String,
    val moveInPoint: String,
    val moveInAccount: String,
    val moveOutAccount: String,
    val remark: String,
)
