/*
 * Pairs a pin item with its index and a banner-origin flag, which defaults to false.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.viewModel

data class PinBundle<I>(val index: Int, val pinItem: I, val isFromBanner: Boolean = false)
