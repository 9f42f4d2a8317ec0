/*
 * Holds the four values that DoRepayFailData uses to classify a failure.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel

enum class DoRepayFailEnum {
    DEFAULT,
    FAIL,
    DUPLICATE_PAYMENT,
    NETWORK_ISSUE
}
