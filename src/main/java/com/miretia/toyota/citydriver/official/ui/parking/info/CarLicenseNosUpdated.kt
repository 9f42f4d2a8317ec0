/*
 * Logs an analytics event whose bundle carries position updateCarLicenseNos, then hands the edited
 * car user result to checkCarBindingStatus; the log always comes first.
 */
package com.miretia.toyota.citydriver.official.ui.parking.info

import android.os.Bundle
import com.miretia.hotaiandroidappsharelib.model.AddCarUserWithEditingResult
import com.miretia.toyota.citydriver.official.MainApplication

fun ViewModelFramework.carLicenseNosUpdated(
    carLicenseNos: AddCarUserWithEditingResult
) {
    Bundle().apply {
        putString("position", "updateCarLicenseNos")
    }.also {
        MainApplication.sendFirbaseAnalyticsEventLog("AddCarUserWithEdting", it)
    }
    checkCarBindingStatus(carLicenseNos)
}
