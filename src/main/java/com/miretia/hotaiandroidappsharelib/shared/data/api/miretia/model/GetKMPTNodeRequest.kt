/*
 * Holds the same five app fields as the camera request, but the last field goes out under
 * "RouteID" instead of "Camera_ID".
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

/**
 * Gson takes every key from the annotations, so only their string values matter to the server.
 */
data class GetKMPTNodeRequest(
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
    @SerializedName("RouteID")
    val routeId: String
)
