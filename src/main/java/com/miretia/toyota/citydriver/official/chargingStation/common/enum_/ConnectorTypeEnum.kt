/*
 * Connector kinds, each carrying a label string with its own capitalization.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.enum_

enum class ConnectorTypeEnum(val type: String) {
    CHADEMO("CHAdeMO"), J1772("J1772"), TPC("TPC"), TYPE2("Type2"), CCS1("CCS1"), CCS2("CCS2")
}
