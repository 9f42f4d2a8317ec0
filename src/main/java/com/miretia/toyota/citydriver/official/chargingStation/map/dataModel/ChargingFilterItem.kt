/*
 * Holds the charging-station filter choices and reports whether every one is still at its starting
 * value.
 */
package com.miretia.toyota.citydriver.official.chargingStation.map.dataModel

import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ConnectorTypeEnum
import com.miretia.toyota.citydriver.official.chargingStation.common.util.ChargingUtils
import java.util.ArrayList

data class ChargingFilterItem(
    val filteredOperatorList: ArrayList<String> = ArrayList(),
    var minPower: Int = 0,
    var openingOnly: Boolean = false,
    var autoChargeOnly: Boolean = false,
    val filterConnectorList: ArrayList<ConnectorTypeEnum>? = null,
    val initListConnectorSize: Int = 2,
) {
    /**
     * Recomputed on every read, so it reflects later changes to minPower, openingOnly,
     * autoChargeOnly and the lists.
     */
    val isDefault: Boolean get() = getIsDefault()

    /**
     * True only with no operators listed, minPower 0 and both flags false; the connector check is
     * delegated to ChargingUtils with the list and initListConnectorSize.
     */
    fun getIsDefault(): Boolean =
        filteredOperatorList.isEmpty() &&
                minPower == 0 &&
                openingOnly != true &&
                autoChargeOnly != true &&
                ChargingUtils.checkConnectorIsDefaultOrNot(filterConnectorList, initListConnectorSize)
}
