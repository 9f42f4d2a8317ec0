/*
 * Lists station kinds as combinations: fast, slow or both, each optionally with auto charge and
 * discount. Both-kinds can restrict auto charge to fast or slow only.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.enum_

enum class ChargingStationTypeEnum {
    FAST, FAST_WITH_DISCOUNT, FAST_WITH_AUTO_CHARGE, FAST_WITH_AUTO_CHARGE_AND_DISCOUNT,
    SLOW, SLOW_WITH_DISCOUNT, SLOW_WITH_AUTO_CHARGE, SLOW_WITH_AUTO_CHARGE_AND_DISCOUNT,
    BOTH, BOTH_WITH_DISCOUNT, BOTH_WITH_AUTO_CHARGE, BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT,
    BOTH_WITH_AUTO_CHARGE_ONLY_FAST, BOTH_WITH_AUTO_CHARGE_ONLY_SLOW,
    BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_FAST, BOTH_WITH_AUTO_CHARGE_AND_DISCOUNT_ONLY_SLOW
}
