/*
 * Turns Hino branch list entries into ServicePoint objects, one per entry, in the same order. For
 * each entry it splits the coordinate string, checks the current local time against the day's
 * opening range, scans the ITEM JSON text for service icon codes, and uses the section code to
 * pick the point type. Gson and SimpleDateFormat instances are created anew for each entry, not
 * shared.
 */
@file:JvmName("HinoGetBranchListResponseKt")

package com.miretia.hotaiandroidappsharelib.shared.data.api.tpi.middle.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.miretia.hotaiandroidappsharelib.model.ServicePoint
import com.miretia.hotaiandroidappsharelib.model.ServicePointType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// section code 對應位置點類型："0"→CENTER，"*"→FACTORY，其餘→OTHER
private fun String.toServicePointTypeFromHino(): ServicePointType = when (this) {
    "0" -> ServicePointType.CENTER
    "*" -> ServicePointType.FACTORY
    else -> ServicePointType.OTHER
}

fun List<HinoGetBranchListResponse>.toServicePoints(): List<ServicePoint> {
    return map {
        // COORPOSITION 以逗號分隔兩個座標值，缺少或無法解析時為 0.0
        val coords = it.coorposition.split(",")
        // For "25.03,121.56" this gives 25.03 and 121.56; a value with no comma leaves lng at 0.0,
        // and unparsable text gives 0.0.
        val lat = coords.getOrNull(0)?.toDoubleOrNull() ?: 0.0
        val lng = coords.getOrNull(1)?.toDoubleOrNull() ?: 0.0

        // 以本地現在時間（HH:mm）與當天營業時段 nowOptime~nowCltime 字串比較判斷是否營業中
        val isOpenNow = !it.nowOptime.isNullOrBlank() && !it.nowCltime.isNullOrBlank() && run {
            val current = SimpleDateFormat("HH:mm", Locale.TAIWAN).format(Date())
            // Plain string comparison works because both sides are zero-padded HH:mm: with 08:30
            // and 17:30, 12:05 counts as open while 17:30 itself does not.
            current >= it.nowOptime && current < it.nowCltime
        }
        
        // 解析項目資訊
        val items = Gson().fromJson<List<ExtraService>>(
            it.item,
            object : TypeToken<List<ExtraService>>() {}.type
        ) ?: emptyList()
        // Icon code A sets maintenance booking and B sets car wash; other codes are ignored, and a
        // null parse result becomes an empty list.
        val supportsMaintenanceBooking = items.any { extraService ->
            extraService.iconCd == "A"
        }
        val supportsCarWash = items.any { extraService ->
            extraService.iconCd == "B"
        }
        
        // openTime stays empty while the point is open and otherwise carries the day's opening
        // time.
        ServicePoint(
            name = it.brnhnm ?: "",
            address = it.address ?: "",
            phone = it.tel ?: "",
            lat = lat,
            lng = lng,
            type = it.sectcd.toServicePointTypeFromHino(),  // 用 sectcd 對應位置點類型
            isOpenNow = isOpenNow,
            openTime = if (isOpenNow) "" else it.nowOptime.orEmpty(),  // UI 顯示用當天營業時段
            service = it.service,
            supportsCarWash = supportsCarWash,
            supportsInsurance = false,
            supportsMaintenanceBooking = supportsMaintenanceBooking,
            supportsMitsubishiBusinessHours = false,
            supportsTest = false,
            openTimes = listOf(
                // openTimes 欄位順序：monday, tuesday, wednesday, thursday, friday, saturday, sunday，第 8 個同為 sunday
                it.monText, it.tuetext, it.wedText, it.thuText,
                it.friText, it.satText, it.sunText, it.sunText
            ),
            hinoDealerCode = it.dlrcd ?: "",
            hinoBranchCode = it.brnhcd ?: ""
        )
    }
}
