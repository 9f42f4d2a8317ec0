/*
 * Carries the chosen cars, a credit card and a point-payment flag between screens inside a Bundle
 * under one fixed key. writeToParcel and createFromParcel must keep the same field order: car
 * count, each car's own parcel data, the card as a tagged value, then the flag as an int.
 */
package com.miretia.toyota.citydriver.official.chargingStation.opening.view

import kotlinx.parcelize.parcelableCreator
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.miretia.hotaiandroidappsharelib.model.CreditCard
import com.miretia.toyota.citydriver.official.chargingStation.setting.adapter.AvailableCar

data class ChargingOpeningInvoiceArgument(
    val carPlateList: List<AvailableCar>,
    val creditCard: CreditCard,
    val isUsePointToPay: Boolean
) : Parcelable {
    companion object {
        const val BUNDLE_KEY = "CHARGING_OPENING_INVOICE_BUNDLE_KEY"

        @JvmField
        val CREATOR: Parcelable.Creator<ChargingOpeningInvoiceArgument> = Creator()
    }

    class Creator : Parcelable.Creator<ChargingOpeningInvoiceArgument> {
        override fun createFromParcel(
            parcel: Parcel
        ): ChargingOpeningInvoiceArgument {
            // Fields are read in exactly the order writeToParcel wrote them, so a mismatch would
            // misread every later field.
            return ChargingOpeningInvoiceArgument(
                ArrayList<AvailableCar>().also { destination ->
                    repeat(parcel.readInt()) {
                        destination.add(
                            parcelableCreator<AvailableCar>().createFromParcel(parcel)
                        )
                    }
                },
                parcel.readValue(ChargingOpeningInvoiceArgument::class.java.classLoader) as CreditCard,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ChargingOpeningInvoiceArgument?> {
            return arrayOfNulls(size)
        }
    }

    fun toBundle(): Bundle {
        return Bundle().also { bundle ->
            bundle.putParcelable(BUNDLE_KEY, this)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(carPlateList.size)
        carPlateList.forEach {
            it.writeToParcel(parcel, flags)
        }
        // writeValue stores a type tag before the card, which readValue uses with the class loader
        // to rebuild it.
        parcel.writeValue(creditCard)
        // The flag is written as 1 or 0 and read back as true for any nonzero int.
        parcel.writeInt(if (isUsePointToPay) 1 else 0)
    }
}
