/*
 * Carries an ad's display and routing data between Android components as a Parcelable. The Parcel
 * constructor and writeToParcel must handle the fields in the same order and with matching types,
 * because a Parcel stores no field names.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import android.os.Parcel
import android.os.Parcelable

data class AdInfoModel(
    val action: ArrayList<String>?,
    val btnText: String?,
    val destinationOption: Int?,
    val event: String?,
    val imageRefUrl: String?,
    val isCarOwner: Boolean,
    val pushCategory: String?,
    val type: Int?,
    val typeName: String?
) : Parcelable {
    /**
     * Nullable Ints go through readValue and writeValue so that null survives the trip. The
     * Boolean is stored as one byte, and any nonzero byte is read as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(action)
        parcel.writeString(btnText)
        parcel.writeValue(destinationOption)
        parcel.writeString(event)
        parcel.writeString(imageRefUrl)
        parcel.writeByte(if (isCarOwner) 1 else 0)
        parcel.writeString(pushCategory)
        parcel.writeValue(type)
        parcel.writeString(typeName)
    }

    /**
     * Zero means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion's name gives the class the static CREATOR field that Parcelable lookup needs.
     * newArray returns nulls for the framework to fill.
     */
    companion object CREATOR : Parcelable.Creator<AdInfoModel> {
        override fun createFromParcel(parcel: Parcel): AdInfoModel {
            return AdInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<AdInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
