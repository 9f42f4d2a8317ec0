/*
 * Groups a selected pin with its list index and its map marker.
 */
package com.miretia.toyota.citydriver.official.base

import com.google.android.gms.maps.model.Marker

data class PinBundle<I>(val index: Int, val marker: Marker, val pinItem: I)
