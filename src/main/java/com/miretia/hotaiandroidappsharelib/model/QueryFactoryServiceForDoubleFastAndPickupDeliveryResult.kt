/*
 * Carries two availability flags, one for double-fast and one for pickup-delivery.
 */
package com.miretia.hotaiandroidappsharelib.model

data class QueryFactoryServiceForDoubleFastAndPickupDeliveryResult(val doubleFastAvailable: Boolean, val pickupDeliveryAvailable: Boolean)
