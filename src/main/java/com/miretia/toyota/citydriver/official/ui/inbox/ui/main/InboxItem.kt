/*
 * Holds one inbox message (ad info, text, links, dates, push identifiers, and button and event
 * data) and lets Android pass it between components as a Parcelable. The secondary constructor and
 * writeToParcel must read and write the fields in the same order. CREATOR uses that constructor to
 * rebuild items.
 */
package com.miretia.toyota.citydriver.official.ui.inbox.ui.main

import android.os.Parcel
import android.os.Parcelable

data class InboxItem(
    val adInfo: AdInfoModel?,
    val body: String?,
    val format: String?,
    val imageRefUrl: String?,
    val isQuestionnaire: Boolean,
    val isRead: Boolean,
    val linkUrl: String?,
    val pushDate: String?,
    val pushId: String?,
    val sortDate: String?,
    val title: String?,
    val type: String?,
    val typeName: String?,
    var checkToDel: Boolean = false,
    val pushSource: String?,
    var btnText: String?,
    var event: String?,
    var action: String?
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. If a field is added or moved,
     * both places must change, or values shift into the wrong properties. A read byte counts as
     * true when it is nonzero.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(AdInfoModel::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(adInfo, flags)
        parcel.writeString(body)
        parcel.writeString(format)
        parcel.writeString(imageRefUrl)
        // Booleans are stored as one byte each: 1 for true, 0 for false.
        parcel.writeByte(if (isQuestionnaire) 1 else 0)
        parcel.writeByte(if (isRead) 1 else 0)
        parcel.writeString(linkUrl)
        parcel.writeString(pushDate)
        parcel.writeString(pushId)
        parcel.writeString(sortDate)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(typeName)
        // checkToDel is mutable, so whatever value it holds when written is carried across.
        parcel.writeByte(if (checkToDel) 1 else 0)
        parcel.writeString(pushSource)
        parcel.writeString(btnText)
        parcel.writeString(event)
        parcel.writeString(action)
    }

    /**
     * Returns no special content flags for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InboxItem> {
        override fun createFromParcel(parcel: Parcel): InboxItem {
            return InboxItem(parcel)
        }

        /**
         * Each slot stays null until the caller fills it.
         */
        override fun newArray(size: Int): Array<InboxItem?> {
            return arrayOfNulls(size)
        }
    }

}
