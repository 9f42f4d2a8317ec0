/*
 * Pairs an applicable model with its periodic parts, and opnotype defaults to null.
 */
package com.miretia.hotaiandroidappsharelib.model

data class RecommendedMaintenanceContent(
        val applicableIndustrialModel: String,
        val periodicParts: List<String>,
        val opnotype: String? = null
)
