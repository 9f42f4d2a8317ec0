/*
 * Carries one node's name, speed, coordinates and camera count as a value.
 */
package com.miretia.hotaiandroidappsharelib.model

/**
 * Only the two Rev counters are mutable; nodeSpeedRev defaults to -1.
 */
data class CCTVData(
    val nodeId: String,
    val nodeName: String? = null,
    val nodeSpeed: Int = 0,
    var nodeSpeedRev: Int = -1,
    val meter: Int = 0,
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    val cameraCount: Int = 0,
    var cameraCountRev: Int = 0,
    val sectionId: String? = null,
    val speedTime: String? = null
)
