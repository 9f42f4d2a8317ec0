/*
 * Pairs a connector type with a selection flag that starts as true unless another value is given.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.dataModel

import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ConnectorTypeEnum

data class FilterConnectorTypeData(
    val connectorTypeEnum: ConnectorTypeEnum,
    var isSelected: Boolean = true
)
