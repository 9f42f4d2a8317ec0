/*
 * Packs the selected cars, the credit card, the point-payment flag and the invoice data into a
 * Parcelable so they can travel in a Bundle under BUNDLE_KEY. writeToParcel and the CREATOR handle
 * the same fields in the same order: car count, each car, card, flag as an int, then invoice data.
 * Any change to one side must be mirrored on the other.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import kotlinx.parcelize.parcelableCreator
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.toyota.citydriver.official.chargingStation.charging.viewModel.InvoiceData
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar

data class ChargingOpeningConfirmArgument(
    val carPlateList: List<AvailableCar>,
    val creditCard: CreditCard,
    val isUsePointToPay: Boolean,
    val invoiceData: InvoiceData
) : Parcelable {

    companion object {
        const val BUNDLE_KEY = "CHARGING_OPENING_CONFIRM_BUNDLE_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<ChargingOpeningConfirmArgument> = object :
            Parcelable.Creator<ChargingOpeningConfirmArgument> {
            override fun createFromParcel(parcel: Parcel): ChargingOpeningConfirmArgument {
                return ChargingOpeningConfirmArgument(
                    mutableListOf<AvailableCar>().apply {
                        // Reads the car count that writeToParcel writes first, then rebuilds that
                        // many cars in turn, so a count of 2 takes two car records before the card
                        // is read.
                        repeat(parcel.readInt()) {
                            add(parcelableCreator<AvailableCar>().createFromParcel(parcel))
                        }
                    },
                    parcel.readValue(ChargingOpeningConfirmArgument::class.java.classLoader) as CreditCard,
                    parcel.readInt() != 0,
                    parcel.readValue(ChargingOpeningConfirmArgument::class.java.classLoader) as InvoiceData
                )
            }

            override fun newArray(size: Int): Array<ChargingOpeningConfirmArgument?> {
                return arrayOfNulls(size)
            }
        }
    }

    fun toBundle() = Bundle().also { bundle -> bundle.putParcelable(BUNDLE_KEY, this) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeInt(carPlateList.size)
            carPlateList.forEach { carPlate ->
                carPlate.writeToParcel(this, flags)
            }
            writeValue(creditCard)
            // The flag is stored as 1 or 0 and read back as true when the int is non-zero.
            writeInt(if (isUsePointToPay) 1 else 0)
            writeValue(invoiceData)
        }
    }

    override fun describeContents(): Int = 0
}
