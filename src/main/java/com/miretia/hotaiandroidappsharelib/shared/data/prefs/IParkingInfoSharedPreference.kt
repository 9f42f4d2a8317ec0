/*
 * Declares parking-info preference properties; doNotShowParkingInfoTutorialAnyMore and
 * parkingCarLicensePlates are read-only to callers.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.prefs

interface IParkingInfoSharedPreference {
    var blnCar: Boolean?
    val doNotShowParkingInfoTutorialAnyMore: Boolean
    var timesOfTutorial: Int?
    val parkingCarLicensePlates: String?
}
