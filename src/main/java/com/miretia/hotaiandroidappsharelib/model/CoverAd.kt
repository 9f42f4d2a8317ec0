/*
 * Describes a cover ad whose fields map to the serialized names, can be Serializable-stored, and
 * is exposed through the Ad interface.
 */
package com.miretia.hotaiandroidappsharelib.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * picUrl and link default to imageUrl and action, so a call without them reuses those values; id
 * and isCoupon have no default and must be passed.
 */
data class CoverAd(@SerializedName("action") val action: String = "",
                      @SerializedName("event") val event: String = "",
                      @SerializedName("id") val id: String,
                      @SerializedName("imageUrl") val imageUrl: String = "",
                      @SerializedName("linkType") val linkType: Int = -1,
                      override val title: String = "",
                      override val picUrl: String = imageUrl,
                      override val link: String = action, override val isCoupon: Boolean): Serializable, Ad
