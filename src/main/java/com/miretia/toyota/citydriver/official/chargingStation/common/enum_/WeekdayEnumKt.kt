/*
 * Returns the WeekdayEnum label whose apiIndex matches; 0 is Sunday, 6 Saturday, and other values
 * give an empty string.
 */
@file:JvmName("WeekdayEnumKt")

package com.miretia.toyota.citydriver.official.chargingStation.common.enum_

fun getWeekdayDisplayString(apiIndex: Int) : String {
    var result = ""
    for(weekdayEnumItem in WeekdayEnum.values()) {
        if(apiIndex == weekdayEnumItem.apiIndex) {
            result = weekdayEnumItem.displayString
            break
        }
    }
    return result
}
