/*
 * Gson model for a list of ads, in which the class itself is the list, so a top-level JSON array
 * parses straight into it.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.point.model

import com.google.gson.annotations.SerializedName

class GetPointAdResponse : ArrayList<GetPointAdResponse.GetPointAdResponseItem>(){

    /**
     * The JSON key class is mapped to classX because class is a Kotlin keyword, and isCoupon is
     * nullable.
     */
    data class GetPointAdResponseItem(
        @SerializedName("className")
        val className: String,
        @SerializedName("class")
        val classX: Int,
        @SerializedName("link")
        val link: String,
        @SerializedName("picUrl")
        val picUrl: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("isCoupon")
        val isCoupon: Boolean?
    )
}
