/*
 * The three states an auto-charge status dialog can represent.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.dialog

enum class AutoChargeStatusDialogType {
    PREPARED, ACTIVATED, PAUSED
}
