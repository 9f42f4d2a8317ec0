/*
 * Each apiIndex equals the entry's declaration position, 0 to 2, matching the listed codes.
 */
package com.miretia.toyota.citydriver.official.chargingStation.common.enum_

/*
0 : 休息中
1 : 營業中
2 : 即將休息
*/
enum class OpenningStatusEnum(val displayString: String, val apiIndex: Int) {
    CLOSED("休息中",0), OPENING("營業中",1), READY_TO_CLOSE("即將休息",2)
}
