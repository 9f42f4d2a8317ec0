/*
 * Checks ChargingFilterItem.isDefault against its constructor arguments. It holds with no
 * arguments and with J1772 plus CCS1 as the connector list. Any chosen operator, a minimum power,
 * opening-only or auto-charge-only makes it false, and so does CCS1 alone or CCS1 with TYPE2.
 */
package com.miretia.toyota.citydriver.official.chargingStation

import com.miretia.toyota.citydriver.official.chargingStation.common.enum_.ConnectorTypeEnum
import com.miretia.toyota.citydriver.official.chargingStation.map.dataModel.ChargingFilterItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The map's filter counts as untouched (plain filter icon, every pin shown) only in its starting state. */
class ChargingFilterRulesTest {
    @Test
    fun filterIsDefaultOnlyUntilSomethingIsChosen() {
        assertTrue(ChargingFilterItem().isDefault)
        // J1772 with CCS1 still counts as the starting connector choice; the last two cases below
        // show that a different list does not.
        assertTrue(ChargingFilterItem(filterConnectorList = arrayListOf(ConnectorTypeEnum.J1772, ConnectorTypeEnum.CCS1)).isDefault)

        assertFalse(ChargingFilterItem(filteredOperatorList = arrayListOf("Volt Sample")).isDefault)
        assertFalse(ChargingFilterItem(minPower = 50).isDefault)
        assertFalse(ChargingFilterItem(openingOnly = true).isDefault)
        assertFalse(ChargingFilterItem(autoChargeOnly = true).isDefault)
        assertFalse(ChargingFilterItem(filterConnectorList = arrayListOf(ConnectorTypeEnum.CCS1)).isDefault)
        assertFalse(ChargingFilterItem(filterConnectorList = arrayListOf(ConnectorTypeEnum.CCS1, ConnectorTypeEnum.TYPE2)).isDefault)
    }
}
