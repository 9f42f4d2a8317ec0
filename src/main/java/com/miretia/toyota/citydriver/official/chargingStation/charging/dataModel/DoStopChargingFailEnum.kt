/*
 * Holds the five values DoStopChargingFailData uses, sharing FAIL and DUPLICATE_PAYMENT with
 * DoRepayFailEnum.
 */
package com.miretia.toyota.citydriver.official.chargingStation.charging.dataModel

enum class DoStopChargingFailEnum {
    DEFAULT,
    FAIL,
    DUPLICATE_PAYMENT,
    SETTLEMENT,
    NETWORK_ISSUE
}
