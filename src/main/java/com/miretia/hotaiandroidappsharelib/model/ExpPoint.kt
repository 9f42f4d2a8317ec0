/*
 * Pairs an expiry date, kept as a String, with an integer point count.
 */
package com.miretia.hotaiandroidappsharelib.model

data class ExpPoint(val dateByExpire: String, val pointByExpire: Int)
