/*
 * String and number formatting helpers for display: currency and percent suffixes, thousands
 * separators in the Taiwan locale, a colon time string shown with Chinese units, decimal output
 * that is floored or rounded half-up, and a JSON parse backed by Gson. Failures are logged through
 * Timber and return a fallback value instead of throwing.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.ext

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.toyota.citydriver.official.replaceMiddle3CharToStart
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import timber.log.Timber

fun emptyString() = ""

fun oneDash() = "-"

fun twoDash() = "--"

fun oneSlash() = "/"

fun String.withPercent() = "$this%"

fun String.dollar() = "$$this"

fun String.negDollar() = "-${this.dollar()}"

/**
 * Strips any existing commas, then groups only the integer part and leaves the fraction as typed,
 * so "12345.60" gives "12,345.60". Input with more than one dot is logged and returned unchanged,
 * commas included.
 */
fun String.addSeparator(): String {
    val string = replace(",", "")
    when {
        string.contains(".") -> {
            string.split(".").run {
                return if (size == 2) {
                    "${get(0).withComma()}.${get(1)}"
                } else {
                    Timber.e("fail to format $string to number pad input result, split array size is $size")
                    this@addSeparator
                }
            }
        }
        else -> {
            return string.withComma()
        }
    }
}

fun String.withComma() = addComma()

/**
 * A string that BigDecimal rejects is returned as it is, or as "0" when it is blank.
 */
private fun String.addComma() =
    try {
        NumberFormat.getInstance(Locale.TAIWAN).format(BigDecimal(this))
    } catch (e: NumberFormatException) {
        Timber.e("fail to add comma")
        when {
            isBlank() -> "0"
            else -> this
        }
    }

/**
 * Expects at least three colon-separated parts. A zero hour field is dropped, and a zero minute
 * field is dropped too when the hour is also zero, so "00:05:09" shows only minutes and seconds.
 * Null gives an empty string.
 */
fun String?.toChineseTime(): String =
    this?.run {
        split(":").run {
            when {
                get(0) == "00" && get(1) == "00" -> "共${get(2)}秒"
                get(0) == "00" -> "共${get(1)}分${get(2)}秒"
                else -> "共${get(0)}時${get(1)}分${get(2)}秒"
            }
        }
    } ?: emptyString()

fun String.maskPhone(): String {
    return replaceMiddle3CharToStart(this)
}

fun BigDecimal.getRoundingInt() =
    DecimalFormat("#").apply {
        roundingMode = RoundingMode.HALF_UP
    }.format(this)

fun BigDecimal.getOneDecimalPlace() =
    DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.FLOOR
    }.format(this)

fun Double.getOneDecimalPlace() =
    DecimalFormat("#.#").apply {
        roundingMode = RoundingMode.FLOOR
    }.format(this)

fun Double?.getFeeDisplay(): String {
    if (this == null) return ""
    // A whole value leaves no remainder and prints with no decimals, so 12.0 gives "12", while
    // 12.75 is floored to "12.7".
    val format = when (this % toInt()) {
        0.0 -> {
            DecimalFormat("#")
        }
        else -> {
            DecimalFormat("#.#")
        }
    }
    return format.apply { roundingMode = RoundingMode.FLOOR }.format(this)
}

/**
 * The reified T lets the TypeToken keep generic arguments such as List<Foo>, and any Gson failure
 * becomes null.
 */
inline fun <reified T> String.parse(): T? {
    return try {
        Gson().fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Exception) {
        Timber.e("fail to parse object from string, ${e.message}")
        null
    }
}
