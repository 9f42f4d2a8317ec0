/*
 * Banner record mapped by Gson, with JSON keys fixed through SerializedName.
 */
package com.miretia.hotaiandroidappsharelib.model

import com.google.gson.annotations.SerializedName

data class MainAdBanner(
    @SerializedName("action")
    val action: String,
    @SerializedName("event")
    val event: String,
    @SerializedName("id")
    val id: String?,
    @SerializedName("imageUrl")
    val imageUrl: String,
) {
    /**
     * The no-arg constructor sets all four fields to empty strings.
     */
    constructor() : this("", "", "", "")
}
