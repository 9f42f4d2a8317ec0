/*
 * Carries six nullable strings for one factory candidate as a list item that can be passed between
 * Android components as a Parcelable; the parcel constructor reads the fields back in exactly the
 * order writeToParcel writes them.
 */
package com.miretia.toyota.citydriver.official.ui.car.reserve.adapter

import android.os.Parcel
import android.os.Parcelable

import com.miretia.toyota.citydriver.official.ui.list.BaseItem

class FactoryCandidateItem(
    val sortNo: String?,
    val dealerCode: String?,
    val factoryCode: String?,
    val factoryName: String?,
    val factoryAddress: String?,
    val factoryDist: String?
) : BaseItem(), Parcelable {
    /**
     * Reordering or adding a field here needs the same change in writeToParcel, or values land in
     * the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sortNo)
        parcel.writeString(dealerCode)
        parcel.writeString(factoryCode)
        parcel.writeString(factoryName)
        parcel.writeString(factoryAddress)
        parcel.writeString(factoryDist)
    }

    /**
     * Zero, because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FactoryCandidateItem> {
        override fun createFromParcel(parcel: Parcel): FactoryCandidateItem {
            return FactoryCandidateItem(parcel)
        }

        override fun newArray(size: Int): Array<FactoryCandidateItem?> {
            return arrayOfNulls(size)
        }
    }
}
