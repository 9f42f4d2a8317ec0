/*
 * Models a MochiCloud error response whose detail field holds a nested JSON string.
 * getDetailObject parses that string into Detail, which wraps an optional Error.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.mochicloud

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class MochiCloudServiceResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("detail")
    val detail: String
) {
    /**
     * Parses the JSON held in [detail] into a [Detail].
     */
    fun getDetailObject(): Detail {
        // Creates a new Gson on each call, and throws JsonSyntaxException when detail is not valid
        // JSON.
        return Gson().fromJson(detail, Detail::class.java)
    }

    data class Detail(
        @SerializedName("error")
        val error: Error?
    )

    data class Error(
        @SerializedName("code")
        val code: String?,
        @SerializedName("details")
        val details: String?,
        @SerializedName("message")
        val message: String?
    )
}
