/*
 * Adds one pin for each parking record that has a lot to the existing pins, then stores the
 * records and emits them as an event. Pins built from records carry only a position and a name;
 * every other field is filled with a placeholder.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import com.google.android.gms.maps.model.LatLng
import com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud.model.GetParkingRecordsResponse
import com.miretia.hotaiandroidappsharelib.shared.result.Event

import java.time.ZonedDateTime

/** Merges parking records into the pin list and publishes them. */
internal fun ViewModelFramework.applyParkingRecords(response: GetParkingRecordsResponse) {
    _updateTime = ZonedDateTime.now()
    val list = arrayListOf<ParkingInfoItem>()
    // If mPins holds null, no pins are added, but records and the event are still updated.
    mPins.value?.also { pins ->
        list += pins
        response.data.forEach { record ->
            record.parkinglot?.also { parkinglot ->
                list += ParkingInfoItem(
                    LatLng(parkinglot.lat.toDouble(), parkinglot.lng.toDouble()),
                    record.parkingLotName,
                    "", "", 0.0, "", null, 0, "", "", false, "", 1,
                    "", 0, 0, "", emptyList(), null,
                )
            }
        }
        mPins.value = list
    }
    records = response.data
    _parkingRecords.value = Event(response.data)
}
