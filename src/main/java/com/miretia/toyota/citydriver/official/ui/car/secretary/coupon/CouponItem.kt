/*
 * Holds one coupon row and implements Parcelable by hand, so lists of it can travel inside a
 * Bundle and be read back with getParcelableArrayList. The Parcel constructor and writeToParcel
 * must handle the fields in matching order.
 */
package com.miretia.toyota.citydriver.official.ui.car.secretary.coupon

import android.os.Parcel
import android.os.Parcelable
import com.miretia.toyota.citydriver.official.ui.list.BaseItem

data class CouponItem(
    var amt: Int,

    val duEdt: String?,

    val type: String?,

    var typeName: String?
) : BaseItem(), Parcelable {

    /**
     * Reads an int and then three nullable strings, in the same order writeToParcel writes them.
     * Changing the order on only one side misreads every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amt)
        parcel.writeString(duEdt)
        parcel.writeString(type)
        parcel.writeString(typeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static CREATOR field, so the companion must keep this
     * name.
     */
    companion object CREATOR : Parcelable.Creator<CouponItem> {
        override fun createFromParcel(parcel: Parcel): CouponItem {
            return CouponItem(parcel)
        }

        override fun newArray(size: Int): Array<CouponItem?> {
            return arrayOfNulls(size)
        }
    }
}
