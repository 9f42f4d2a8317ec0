/*
 * Holds one consumption entry as nullable strings: only title, date and sum must be passed, and
 * type defaults to "P".
 */
package com.miretia.hotaiandroidappsharelib.model

/**
 * cityName, parkingDate and code are var, so they can be filled in after construction, while every
 * other property stays fixed.
 */
data class ConsumptionRecord(
        val title: String?,
        val date: String?,
        val sum: String?,
        val discountPoints: String? = null,
        val payAmount: String? = null,
        val creditCardNumber: String? = null,
        val invoiceNumber: String? = null,
        val licensePlatesNumber: String? = null,
        var cityName: String? = null,
        var parkingDate: String? = null,
        var code: String? = null,
        val parkingCheckedInAt: String? = null,
        val parkingCheckedOutAt: String? = null,
        val parkingTime: String? = null,
        val type: String = "P"
)
