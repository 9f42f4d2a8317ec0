/*
 * One element of the unread array, mapping the JSON key unRead to an Int.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.lexus.iservice.model

import com.google.gson.annotations.SerializedName

data class GetUnReadResponseItem(
    @SerializedName("unRead")
    val unRead: Int
)
