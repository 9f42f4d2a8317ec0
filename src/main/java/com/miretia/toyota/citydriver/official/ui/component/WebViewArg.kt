/*
 * Carries the settings for opening a web page between Android components as a Parcelable: a title,
 * a url, a POST flag with its body, a tag and an optional deep-link Uri. writeToParcel and
 * Creator.createFromParcel handle the fields in the same fixed order, so any change to one must be
 * matched in the other.
 */
package com.miretia.toyota.citydriver.official.ui.component

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class WebViewArg(
    var title: String = "",
    var url: String = "",
    var isPost: Boolean = false,
    var postData: String = "",
    var tag: String = "",
    var deeplinkUri: Uri? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(url)
        // The flag is stored as the int 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(if (isPost) 1 else 0)
        parcel.writeString(postData)
        parcel.writeString(tag)
        parcel.writeParcelable(deeplinkUri, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<WebViewArg> {
        override fun createFromParcel(parcel: Parcel): WebViewArg {
            // Each string read is asserted non-null, which holds for parcels written by
            // writeToParcel because those fields are non-null Strings; the nullable Uri is read
            // with this class's class loader.
            return WebViewArg(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable(WebViewArg::class.java.getClassLoader())
            )
        }

        override fun newArray(size: Int): Array<WebViewArg?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebViewArg> = Creator()
    }
}
