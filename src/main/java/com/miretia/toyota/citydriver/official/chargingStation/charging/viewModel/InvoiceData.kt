/*
 * Holds one invoice choice: a numeric type, a name and content, plus company and donation fields
 * that fall back to emptyString() when omitted.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel

import com.miretia.toyota.citydriver.official.chargingStation.common.ext.emptyString

data class InvoiceData(
    val invType: Int,
    val invName: String,
    val invContent: String,
    val companyName: String = emptyString(),
    val companyAddr: String = emptyString(),
    val companyEmail: String = emptyString(),
    val donateOrgName: String = emptyString()
)
