package com.miretia.hotaiandroidappsharelib.model

/**
 * 取得鄰近高爾夫球場資訊參數
 *
 * @param area                 地區面積區分
 */

data class GetGolfCourseInfoParameter(
    val area: GolfCourseArea = GolfCourseArea.ALL
)
