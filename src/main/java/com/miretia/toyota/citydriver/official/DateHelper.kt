/*
 * Computes the Monday and Sunday of the current or the next week from the device clock. Monday is
 * treated as the week start. Both dates are logged in yyyy/MM/dd form. Each call builds its own
 * Calendar, so the returned dates keep the current time of day.
 */
package com.miretia.toyota.citydriver.official

import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateHelper {

    /**
     * Used only to format the debug log lines, not the returned dates.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)

    /**
     * 獲取本週一至本週日的日期，first 為本週一日期，second 為本週日日期
     */
    fun getCurrentWeekDate(): Pair<Date, Date> {
        val calendar = Calendar.getInstance()
        // With Monday as the first day, setting DAY_OF_WEEK stays within Monday to Sunday. On a
        // Wednesday, Monday resolves two days back and Sunday four days ahead.
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 設置日曆為本週的第一天（星期一）
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        val monday = calendar.time

        // 設置日曆為本週的最後一天（星期日）
        calendar[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
        val sunday = calendar.time

        // 列印本週的星期一和星期日
        Timber.d("周一：" + dateFormat.format(monday))
        Timber.d("周日：" + dateFormat.format(sunday))

        return Pair(monday, sunday)
    }

    /**
     * 獲取下週一至下週日的日期
     */
    fun getNextWeekDate(): Pair<Date, Date> {
        val calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY

        // 將calendar設置為該周的星期一
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        // 增加一周，即加上7天
        calendar.add(Calendar.DATE, 7)

        // 此時calendar應該設置到新的周的星期一
        val nextMonday = calendar.time

        // 再加六天來找到新的周的星期日
        calendar.add(Calendar.DATE, 6)
        // Six more days from next Monday reaches next Sunday, so day 8 becomes day 14.
        val nextSunday = calendar.time

        // 輸出新的周的星期一和星期日
        Timber.d("下周一：" + dateFormat.format(nextMonday))
        Timber.d("下周日：" + dateFormat.format(nextSunday))

        return Pair(nextMonday, nextSunday)
    }

}
