package com.miretia.hotaiandroidappsharelib.shared.data.api.push.model

import com.google.gson.annotations.SerializedName

/**
 * Gson can fill fields without calling this constructor, so the null defaults may not apply, and a
 * missing Int or Boolean reads as 0 or false.
 */
data class AdInfo (
    @SerializedName("action")
    val action: ArrayList<String>? = null,
    @SerializedName("btnText")
    val btnText: String? = null,
    @SerializedName("destinationOption")
    val destinationOption: Int,
    @SerializedName("event")
    val event: String?,
    @SerializedName("imageRefUrl")
    val imageRefUrl: String?,
    @SerializedName("isCarOwner")
    val isCarOwner: Boolean,
    @SerializedName("pushCategory")
    val pushCategory: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("typeName")
    val typeName: String?
)
