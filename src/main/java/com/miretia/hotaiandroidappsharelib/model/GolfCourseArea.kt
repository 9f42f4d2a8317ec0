/*
 * Enumerates five golf-course area values: ALL plus four directional regions.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class GolfCourseArea {
    ALL,
    NORTHERN,
    CENTRAL,
    SOUTHERN,
    EASTERN
}
