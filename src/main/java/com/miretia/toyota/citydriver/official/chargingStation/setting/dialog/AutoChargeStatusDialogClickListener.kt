/*
 * Callback contract for auto-charge status dialog buttons; each method has an empty default body,
 * so implementers override only the actions they handle.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.dialog

import com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model.CarInfoData

interface AutoChargeStatusDialogClickListener {
    fun cancelClicked(carPlate: String) {}
    fun reactivateClicked(carPlate: String) {}
    fun setOperatorClicked(carInfoData: CarInfoData) {}
    fun pauseClicked(carPlate: String) {}
    fun deleteClicked(carPlate: String) {}
}
