package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

/**
 * CCTV list request
 *
 * @property userNameApp 用户名称
 * @property dxidApp 设备识别码
 * @property packageNameApp
 * @property deviceTypeApp 设备类型
 * @property gatewayTokenApp Gateway回传的Token
 * @property nodeId
 */
data class GetKMPTCCTVListRequest(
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
    @SerializedName("NodeID")
    val nodeId: String
)
