/*
 * Expiry state used by NoAppointment; only Expired carries a message string.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

sealed class NoAppointmentState {
    class Expired(val message: String) : NoAppointmentState()
    object NotExpired : NoAppointmentState()

}
