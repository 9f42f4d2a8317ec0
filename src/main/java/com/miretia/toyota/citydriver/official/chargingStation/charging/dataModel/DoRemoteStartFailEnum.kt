/*
 * Holds the three values that DoRemoteStartFailData uses to classify a failure.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel

enum class DoRemoteStartFailEnum {
    DEFAULT,
    CHARGING,
    NETWORK_ISSUE
}
