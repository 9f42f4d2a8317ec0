/*
 * Request body that syncs an FCM registration id for a oneId, along with device, OS, app and
 * package details.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.annotations.SerializedName

/**
 * The wire keys come from SerializedName: mobile is sent as "Account" and adId as "AdId", so
 * renaming these properties leaves the JSON unchanged.
 */
data class SyncFcmRegisterIdRequest(
    @SerializedName("oneId")
    val oneId: String,
    @SerializedName("fcmRegisterId")
    val fcmRegisterId: Long,
    @SerializedName("appId")
    val appId: Long,
    @SerializedName("deviceNo")
    val deviceNo: String,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("Account")
    val mobile: String,
    @SerializedName("packageId")
    val packageId: String,
    @SerializedName("AdId")
    val adId: String,
)
