/*
 * Each camera response item wraps the list read from the JSON key "Camera".
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.miretia.model

import com.google.gson.annotations.SerializedName

data class GetKMPTCameraResponseItem(
    @SerializedName("Camera")
    val camera: List<Camera>
)
