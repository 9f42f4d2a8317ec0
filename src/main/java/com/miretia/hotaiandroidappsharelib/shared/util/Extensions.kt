package com.miretia.hotaiandroidappsharelib.shared.util

import com.google.gson.Gson
import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

fun Any?.toJson(): String = Gson().toJson(this)

/**
 * Lower-case hex of the SHA-256 digest of the UTF-8 text.
 */
fun String.sha256(): String = digest("SHA-256")

/**
 * Lower-case hex of the SHA-512 digest of the UTF-8 text.
 */
fun String.sha512(): String = digest("SHA-512")

private fun String.digest(algorithm: String): String =
    MessageDigest.getInstance(algorithm).digest(toByteArray(Charsets.UTF_8))
        .joinToString("") { "%02x".format(it) }

fun Date.dateToString(pattern: String): String = SimpleDateFormat(pattern, Locale.TAIWAN).format(this)

/**
 * Null when the text doesn't match [pattern] as a real date.
 */
fun String.stringToDate(pattern: String): Date? = try {
    SimpleDateFormat(pattern, Locale.TAIWAN).apply { isLenient = false }.parse(this)
} catch (e: ParseException) {
    null
}

/**
 * Whether the text holds a CJK (Han) character.
 */
fun String?.containsChinese(): Boolean =
    this?.any { Character.UnicodeScript.of(it.code) == Character.UnicodeScript.HAN } == true

@JvmName("containsChineseIn")
fun containsChinese(text: String?): Boolean = text.containsChinese()

fun Long.secondsToMilliseconds(): Long = TimeUnit.SECONDS.toMillis(this)
