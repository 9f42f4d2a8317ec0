/*
 * Declares three plain constants with no properties; ordinals run 0 to 2.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.enum_

enum class CouponV2Enum {
    LINE_2, LINE_3, LINE_4
}
