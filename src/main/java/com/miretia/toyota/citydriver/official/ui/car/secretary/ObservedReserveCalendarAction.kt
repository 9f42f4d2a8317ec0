/*
 * Defers adding a maintenance appointment to the calendar. It captures the fragment and the event
 * details when constructed, and only when invoked passes the date, car number, factory name and
 * address to the addMaintenanceEventToCalender extension.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.toyota.citydriver.official.ui.car.reserve.addMaintenanceEventToCalender
import java.util.Date

class ObservedReserveCalendarAction(
    private val fragment: CarReserveRecordFragment,
    private val date: Date,
    private val carNumber: String,
    private val factoryName: String,
    private val address: String
) :
    Function0<Unit> {
    override fun invoke() {
        fragment.addMaintenanceEventToCalender(
            date,
            carNumber,
            factoryName,
            address
        )
    }

}
