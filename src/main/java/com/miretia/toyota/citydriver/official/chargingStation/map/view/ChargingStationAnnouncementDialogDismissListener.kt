/*
 * Declares one no-argument callback for implementers to react to.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.view

interface ChargingStationAnnouncementDialogDismissListener {
    fun announcementDialogDismiss()
}
