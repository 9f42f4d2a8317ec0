/*
 * Packs the selected cars and an optional auto-charge plate into a Parcelable that is passed
 * through a Bundle under BUNDLE_KEY. writeToParcel writes the car count, each car, then the plate
 * string, and the CREATOR reads them back in that same order.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import kotlinx.parcelize.parcelableCreator
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar

data class ChargingOpeningCreditCardArgument(
    val carPlateList: List<AvailableCar>,
    val autoChargeCarPlate: String?
) : Parcelable {

    companion object {
        const val BUNDLE_KEY = "CHARGING_OPENING_CREDIT_CARD_BUNDLE_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<ChargingOpeningCreditCardArgument> = object :
            Parcelable.Creator<ChargingOpeningCreditCardArgument> {
            override fun createFromParcel(parcel: Parcel): ChargingOpeningCreditCardArgument {
                return ChargingOpeningCreditCardArgument(
                    mutableListOf<AvailableCar>().apply {
                        // This is the count that writeToParcel puts first, so an empty list writes
                        // 0 and reads back no cars.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<AvailableCar>().createFromParcel(parcel))
                        }
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChargingOpeningCreditCardArgument?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The receiving side must read the value back with this same BUNDLE_KEY.
     */
    fun toBundle() = Bundle().also { bundle -> bundle.putParcelable(BUNDLE_KEY, this) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(carPlateList.size)
            carPlateList.forEach { carPlate ->
                carPlate.writeToParcel(this, flags)
            }
            // writeString accepts null and readString returns it, so a missing plate stays null
            // after the round trip.
            writeString(autoChargeCarPlate)
        }
    }

    override fun describeContents(): Int = 0
}
