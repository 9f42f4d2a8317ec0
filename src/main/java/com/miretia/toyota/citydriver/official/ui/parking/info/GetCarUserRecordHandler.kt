/*
 * Handles a successful car-user registration. It logs an analytics event with position getCarUser,
 * stores the result on the framework and signals observers with Event(Unit). When loadRecord is
 * true, the returned mochiUserId is used to load parking records, so records are requested only
 * after the registration result arrives.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.os.Bundle

import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.hotaiandroidappsharelib.shared.result.Event
import com.miretia.toyota.citydriver.official.MainApplication

class GetCarUserRecordHandler(private val framework: ViewModelFramework, private val loadRecord: Boolean) {
    suspend operator fun invoke(carUserResult: AddCarUserWithEditingResult): Unit {
        MainApplication.sendFirbaseAnalyticsEventLog(
            "AddCarUserWithEdting",
            Bundle().also{
                it.putString("position", "getCarUser")
            }
        )
        framework.carUserInfo = carUserResult
        framework._carUserInfoResult.value = Event(Unit)
        if (loadRecord) {
            // Use loaded car user id to load record list
            framework.getParkingRecords(carUserResult.mochiUserId)
        }
    }
}
