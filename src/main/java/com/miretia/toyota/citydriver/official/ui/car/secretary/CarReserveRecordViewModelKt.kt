/*
 * Parses a reservation's date and start-time strings into a Date, or null if either is blank or
 * unparseable.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary

import com.miretia.hotaiandroidappsharelib.shared.data.api.car.model.GetReserveListResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun GetReserveListResponse.Reserve.toAppointmentDate(): Date? {
    if (bkdt.isNullOrBlank() || bkssec.isNullOrBlank()) return null

    return runCatching {
        // Fields are joined by one space to fit this slash-date, 24-hour pattern.
        SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
            .parse("$bkdt $bkssec")
    }.getOrNull()
}
