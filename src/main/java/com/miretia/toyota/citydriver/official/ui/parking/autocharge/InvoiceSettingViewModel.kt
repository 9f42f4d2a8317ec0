/*
 * Defines the invoice type codes, pairing each enum constant with the integer held in type.
 */
package com.miretia.toyota.citydriver.official.ui.parking.autocharge

import com.miretia.toyota.citydriver.official.base.BaseViewModel

class InvoiceSettingViewModel : BaseViewModel() {

    enum class InvoiceType(val type: Int) {
        Member(-1),       //會員載具
        Email(0),         //email
        Carrier(1) //電子載具
    }
}
