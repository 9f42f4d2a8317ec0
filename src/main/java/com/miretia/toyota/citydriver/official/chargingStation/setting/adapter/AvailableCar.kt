/*
 * Car entry for the auto-charge activation list; isChecked is mutable so AutoChargeActivateAdapter
 * can keep each selection inside the item itself.
 */
package com.miretia.toyota.citydriver.official.chargingStation.setting.adapter

import android.os.Parcelable
import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class AvailableCar(
    val carPlate: String,
    var carModel: String = "",
    val vin: String = "",
    val cuId: String = "",
    var engMode: String? = null,
    val engModeNm: String = "",
    var isChecked: Boolean = false
) : Parcelable, Serializable
