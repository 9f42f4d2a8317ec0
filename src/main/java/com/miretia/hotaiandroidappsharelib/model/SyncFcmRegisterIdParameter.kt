/*
 * Plain class rather than a data class, so instances compare by identity; mobile, packageId and
 * isLexus can be omitted.
 */
package com.miretia.hotaiandroidappsharelib.model

class SyncFcmRegisterIdParameter(
    val oneId: String,
    val fcmRegisterId: Long,
    val appId: Long,
    val deviceNo: String,
    val osVersion: String,
    val appVersion: String,
    val mobile: String = "",
    val adId: String,
    val packageId: String = "",
    val isLexus: Boolean = false,
)
