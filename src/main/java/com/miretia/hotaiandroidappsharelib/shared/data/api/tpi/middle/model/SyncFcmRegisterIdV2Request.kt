/*
 * Gson request body for syncing a device's push registration. The JSON key of each field comes
 * from its SerializedName annotation, and the body also carries an IsEnable flag.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.miretia.hotaiandroidappsharelib.shared.data.prefs.ApiSharedPreferenceStore
import com.miretia.hotaiandroidappsharelib.shared.util.JWTUtil

/**
 * Default values are read each time the constructor runs. oneId is taken from the stored access
 * token, or is an empty string when no id comes back. account comes from the preference store, and
 * deviceNo and osVersion come from the android.os.Build values.
 */
class SyncFcmRegisterIdV2Request (
    @SerializedName("OneId")
    val oneId: String = JWTUtil.getOneId(ApiSharedPreferenceStore.instance.accessToken) ?: "",
    @SerializedName("Account")
    val account: String = ApiSharedPreferenceStore.instance.account,
    @SerializedName("FcmRegisterId")
    val fcmRegisterId : Long,
    @SerializedName("AppId")
    val appId: Int,
    @SerializedName("PackageId")
    val packageId: String,
    @SerializedName("DeviceNo")
    val deviceNo: String = Build.MODEL,
    @SerializedName("OsVersion")
    val osVersion: String = Build.VERSION.RELEASE,
    @SerializedName("AppVersion")
    val appVersion : String,
    @SerializedName("AdId")
    val adId : String,
    @SerializedName("IsEnable")
    val isEnable : Boolean
)
