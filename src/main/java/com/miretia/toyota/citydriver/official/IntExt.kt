/*
 * Formats Int values with comma grouping, optionally prefixed by a dollar sign.
 */
package com.miretia.toyota.citydriver.official

import java.text.DecimalFormat

private val decimalFormat = DecimalFormat("#,###,###")

fun Int.decimalFormat() = decimalFormat.format(this)
fun Int.decimalFormatWithDollarSign() = "$ ${decimalFormat()}"
