/*
 * Gson-mapped generic envelope for OAuth API responses: a typed data payload alongside a return
 * code, message, and error details such as title, status, detail, traceId and an errors map.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.oauth.model

import com.google.gson.annotations.SerializedName

/**
 * Because data and errors lack defaults, no no-arg constructor exists, so Gson can skip the
 * constructor and leave absent keys null.
 */
data class BaseOauthResponse<T>(
    @SerializedName("rtnCode")
    val rtnCode: Int = 0,

    @SerializedName("msg")
    val msg: String = "",

    @SerializedName("data")
    val data: T,

    @SerializedName("title")
    val title: String = "",

    @SerializedName("status")
    val status: String = "",

    @SerializedName("detail")
    val detail: String = "",

    @SerializedName("traceId")
    val traceId: String = "",

    @SerializedName("errors")
    val errors: Map<String, Any>
)
