/*
 * Holds a reservation outcome: a success flag, an optional message, and nullable booking, dealer
 * and factory codes.
 */
package com.miretia.hotaiandroidappsharelib.model

data class ReserveRegularMaintenanceResult(
    val result: Boolean,
    val message: String? = null,
    /**
     * 預約維修保養單號
     */
    val bpevano: String? = null,
    /**
     * 經銷商代碼
     */
    val dlrcd: String? = null,
    /**
     * 服務廠代碼
     */
    val brnhcd: String? = null
)
