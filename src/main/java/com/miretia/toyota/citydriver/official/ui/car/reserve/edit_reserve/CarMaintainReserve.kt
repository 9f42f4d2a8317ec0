/*
 * Holds a maintenance reservation form's fields with empty or false defaults; contactTimePeriod
 * stays null until chosen.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.edit_reserve

class CarMaintainReserve{
    var name: String = ""
    var phone: String = ""
    var isWaitingAtTheFactory: Boolean = false
    var cbIssueAirConditioning : Boolean = false
    var cbIssueDirtyWindshield : Boolean = false
    var cbIssueWeakAcceleration : Boolean = false
    var edtOtherOpinions : String = ""
    var contactTimePeriod : Int? = null
}
