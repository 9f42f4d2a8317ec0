/*
 * Notice entry whose start and end times stay raw strings.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.charging.model

import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null and have no defaults.
 */
data class NoticeData(
    @SerializedName("startTime")  
    val startTime: String,      

    @SerializedName("endTime")  
    val endTime: String,

    @SerializedName("subject")  
    val subject: String,

    @SerializedName("text")  
    val text: String
)
