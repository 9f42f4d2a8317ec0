/*
 * Holds the six strings Gson writes as a camera request body, each under the JSON key named in its
 * annotation rather than the property name.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property keeps the wire format; editing an annotation changes the key the server
 * receives.
 */
data class GetKMPTCameraRequest(
    @SerializedName("UsernameApp")
    val userNameApp: String,
    @SerializedName("DXIDApp")
    val dxidApp: String,
    @SerializedName("PackageNameApp")
    val packageNameApp: String,
    @SerializedName("DeviceTypeApp")
    val deviceTypeApp: String,
    @SerializedName("GatewayTokenApp")
    val gatewayTokenApp: String,
    @SerializedName("Camera_ID")
    val cameraId: String
)
