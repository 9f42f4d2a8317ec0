/*
 * Marks values that hold a city code and lists the known codes as string constants.
 */
package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import kotlin.annotation.AnnotationTarget

/**
 * RUNTIME retention leaves the marker readable by reflection while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.TYPE,
    AnnotationTarget.PROPERTY,
    AnnotationTarget.VALUE_PARAMETER
)
annotation class CityCode {
    /**
     * Codes are two-digit strings, not ints, and skip 76, 82, 83 and 89; being const, they work in
     * when branches.
     */
    companion object {
        const val TPE = "65"
        const val TXG = "66"
        const val KLU = "67"
        const val TNN = "68"
        const val KHH = "69"
        const val TPH = "70"
        const val ILN = "71"
        const val TYC = "72"
        const val CYI = "73"
        const val HSH = "74"
        const val MAL = "75"
        const val NTO = "77"
        const val CWH = "78"
        const val HSC = "79"
        const val YLH = "80"
        const val CHY = "81"
        const val IUH = "84"
        const val HWA = "85"
        const val TTT = "86"
        const val KMN = "87"
        const val PEH = "88"
        const val LNN = "90"
    }
}
