/*
 * Holds the three values that DoRemoteCheckFailData uses to classify a failure.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel

enum class DoRemoteCheckFailEnum{
    DEFAULT,
    SPECIAL,
    NETWORK_ISSUE
}
