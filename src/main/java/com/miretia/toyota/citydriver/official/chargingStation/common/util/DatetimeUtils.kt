/*
 * Date helpers with Taiwan-locale formatters; patternConvert parses a string in one pattern and
 * writes it out in another.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.util

import java.text.SimpleDateFormat
import java.util.Locale

import timber.log.Timber

object DatetimeUtils {
    val ymdDashDateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)
    val ymdDateFormatter = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)

    /**
     * Fresh formatters are built on each call; an invalid pattern or unparsable input is logged
     * and gives null.
     */
    fun patternConvert(src: String, from: String, to: String): String? {
        try {
            val inputFormatter = SimpleDateFormat(from, Locale.TAIWAN)
            val outputFormatter = SimpleDateFormat(to, Locale.TAIWAN)
            val date = inputFormatter.parse(src)
            date?.let {
                return outputFormatter.format(it)
            }
            return null
        } catch (error: Exception) {
            Timber.e("fail to convert string date time pattern, ${error.message}")
        }
        return null
    }
}
