package com.miretia.toyota.citydriver.official.chargingStation.common.enum_

/*
0:星期日
1:星期一
2:星期二
3:星期三
4:星期四
5:星期五
6:星期六
*/
enum class WeekdayEnum(val displayString: String, val apiIndex: Int) {
    /**
     * The week starts at Sunday 0, unlike java.time DayOfWeek, where Monday is 1 and Sunday is 7.
     */
    SUNDAY("星期日",0), MONDAY("星期一",1), TUESDAY("星期二",2), WEDNESDAY("星期三",3), THURSDAY("星期四",4), FRIDAY("星期五",5), SATURDAY("星期六",6)
}
