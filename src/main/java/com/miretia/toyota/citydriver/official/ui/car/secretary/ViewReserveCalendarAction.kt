/*
 * Holds a fragment and an appointment's date, car number, factory name and factory address, and
 * passes them to the addMaintenanceEventToCalender extension when invoked. Nothing is added to the
 * calendar until then.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.toyota.citydriver.official.ui.car.reserve.addMaintenanceEventToCalender
import java.util.Date

class ViewReserveCalendarAction(
    private val fragment: CarReserveRecordFragment,
    private val date: Date,
    private val carNumber: String,
    private val factoryName: String,
    private val factoryAddress: String
) : Function0<Unit> {
    override fun invoke() {
        fragment.addMaintenanceEventToCalender(
            date,
            carNumber,
            factoryName,
            factoryAddress
        )
    }

}
