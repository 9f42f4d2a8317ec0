/*
 * Lists report reasons, each with a display label and a numeric id.
 */
package com.miretia.hotaiandroidappsharelib.model

enum class ReportPointOfInterestType(val str: String,val id:Int) {
    SHOULD_BE_REMOVED("已關閉，應移除",201),
    NEED_TO_BE_CORRECTED("資訊需更正",202),
    WRONG_LOCATION("定位錯誤",203)
}
