/*
 * Carries the JSON text of the car plate list into the auto-charge step as a Parcelable stored in
 * a Bundle. writeToParcel writes the single string and CREATOR reads it back at the same position,
 * so any new field must be written and read in the same order in both.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ChargingOpeningAutoChargeArgument(
    val carPlateListStr: String
) : Parcelable {
    fun toBundle() = Bundle().apply { putParcelable(BUNDLE_KEY, this@ChargingOpeningAutoChargeArgument) }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(carPlateListStr)
        }
    }

    companion object {
        /**
         * The fragment's getParcelable lookup uses this same key, so it must match the one
         * toBundle writes under.
         */
        const val BUNDLE_KEY = "CHARGING_OPENING_AUTO_CHARGE_BUNDLE_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<ChargingOpeningAutoChargeArgument> =
            object : Parcelable.Creator<ChargingOpeningAutoChargeArgument> {
                // The !! relies on the property being a non-null String, so writeToParcel always
                // writes a non-null value.
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    ChargingOpeningAutoChargeArgument(
                        carPlateListStr = readString()!!
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ChargingOpeningAutoChargeArgument>(size)
            }
    }
}
