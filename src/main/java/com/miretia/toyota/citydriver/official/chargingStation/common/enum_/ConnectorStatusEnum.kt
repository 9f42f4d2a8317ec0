package com.miretia.toyota.citydriver.official.chargingStation.common.enum_

/*
0.可使用 -> AVAILABLE
1.充電中 -> CHARGING
2.充電完成 -> FINISH
3.充電異常 -> ERROR
4.超時佔用 -> OVERTIME
5.已被預約 -> RESERVED
6.故障 -> BREAKDOWN
7.即將上線 -> UPCOMING
8.維護中 -> MAINTENANCE
*/
enum class ConnectorStatusEnum(val displayString: String, val apiIndex: Int) {
    /**
     * Lookups return the first entry whose apiIndex matches, so every apiIndex must stay unique.
     */
    AVAILABLE("可使用",0), CHARGING("充電中",1), FINISH("充電完成",2), ERROR("充電異常",3), OVERTIME("超時佔用",4), RESERVED("已被預約",5),
    BREAKDOWN("故障",6), UPCOMING("即將上線",7), MAINTENANCE("維護中",8)
}
