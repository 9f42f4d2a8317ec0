/*
 * Holds four Float prices and implements Serializable, which Float fields support.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable

data class GasPrice(val gas92: Float, val gas95: Float, val gas98: Float, val diesel: Float) : Serializable
