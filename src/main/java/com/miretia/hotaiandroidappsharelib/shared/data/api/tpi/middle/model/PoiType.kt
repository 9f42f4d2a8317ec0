/*
 * Restricts a point-of-interest type to three one-letter string codes, which lint checks through
 * StringDef.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import androidx.annotation.StringDef

@Retention(AnnotationRetention.RUNTIME)
@StringDef(PoiType.POLICE_STATION, PoiType.TOWING_YARD, PoiType.GOLF_COURSE)
annotation class PoiType {
    companion object {
        const val POLICE_STATION = "P"
        const val TOWING_YARD = "T"
        const val GOLF_COURSE = "G"
    }
}
