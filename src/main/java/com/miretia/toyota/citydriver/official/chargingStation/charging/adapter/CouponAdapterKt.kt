/*
 * Declares CouponAdapterKt as a class with no members, state or behavior.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.adapter

class CouponAdapterKt {
}
