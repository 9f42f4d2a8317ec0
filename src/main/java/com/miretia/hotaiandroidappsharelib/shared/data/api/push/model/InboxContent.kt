/*
 * Holds one push inbox message as Gson reads it from JSON, each field bound to the key named in
 * its SerializedName annotation.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.push.model

import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings and every field is immutable, so sorting, parsing and marking a message
 * read need code outside this class or copy().
 */
data class InboxContent(
    @SerializedName("adInfo")
    val adInfo: AdInfo,
    @SerializedName("body")
    val body: String,
    @SerializedName("format")
    val format: String,
    @SerializedName("imageRefUrl")
    val imageRefUrl: String,
    @SerializedName("isQuestionnaire")
    val isQuestionnaire: Boolean,
    @SerializedName("isRead")
    val isRead: Boolean,
    @SerializedName("linkUrl")
    val linkUrl: String,
    @SerializedName("pushDate")
    val pushDate: String,
    @SerializedName("pushId")
    val pushId: String,
    @SerializedName("sortDate")
    val sortDate: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("typeName")
    val typeName: String
)
