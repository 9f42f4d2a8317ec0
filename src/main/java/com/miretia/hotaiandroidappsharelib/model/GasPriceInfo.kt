/*
 * Holds a current and a predicted GasPrice and implements java.io.Serializable.
 */
package com.miretia.hotaiandroidappsharelib.model

import java.io.Serializable

data class GasPriceInfo(
    val current: GasPrice,
    val predict: GasPrice
) : Serializable
