/*
 * Holds one reminder message read by Gson, with a send time that is reshaped whenever it is read.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

data class HinoGetRemindDataResponse(
    @SerializedName("DISTCD")
    val distCd: String,
    @SerializedName("MSGTYPE")
    val msgType: String,
    @SerializedName("MSGID")
    val msgId: String,
    @SerializedName("URL")
    val url: String,
    @SerializedName("CONTENT")
    val content: String,
    @SerializedName("TITLE")
    val title: String
) {
    // Returns only the date part, formatted with "/" separators
    @SerializedName("SENDTIME")
    var sendTime: String = ""
        get() = field.substringBefore("T").replace("-", "/")
}
