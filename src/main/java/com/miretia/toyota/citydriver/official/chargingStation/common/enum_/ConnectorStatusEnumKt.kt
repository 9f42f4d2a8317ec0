/*
 * Finds the ConnectorStatusEnum entry whose apiIndex matches and returns its display string, or an
 * empty string otherwise.
 */
@file:JvmName("ConnectorStatusEnumKt")

package com.miretia.toyota.citydriver.official.chargingStation.common.enum_

fun getConnectorStatusString(apiIndex: Int) : String {
    var result = ""
    for(connectorStatusEnumItem in ConnectorStatusEnum.values()) {
        if(apiIndex == connectorStatusEnumItem.apiIndex) {
            result = connectorStatusEnumItem.displayString
            break
        }
    }
    return result
}
