/*
 * Supplies day decorators for a reservation calendar built on material-calendarview. Each one
 * pairs a shouldDecorate test on a CalendarDay with the spans or background that decorate applies
 * to the days it matches. Three of them read a map whose Date keys set a range from the earliest
 * to the latest key, and inside that range days that are not keys get struck through. Days outside
 * the range are left to OutOfRangeDayDecorator, so the two shutdown decorators and it never match
 * the same day. The rest mark weekends, a given current day and a selected day, and each one
 * asserts its Activity with !! when it is built or when it decorates.
 */
package com.miretia.toyota.citydriver.official.ui.component.calendar.decorator

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.miretia.toyota.citydriver.official.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import java.util.Calendar
import java.util.Date

class CarReserveCalendarDecorator {
    /**
     * Strikes through, in gray, the days between the earliest and latest map key that are not keys
     * themselves. With keys on 3, 5 and 10 March, 4 March matches, 5 March does not, and 11 March
     * lies out of range and does not.
     */
    class ShutdownDayDecorator(var context: Activity?, private val dateMap: Map<Date, List<Date>>?) : DayViewDecorator {

        private val drawable = ContextCompat.getDrawable(context!!, R.drawable.bg_circle_gray)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return when {
                // When dateMap is null or empty the range check gives false, so checkDecorate
                // decides, and it then matches every day.
                isOutOfRange(day) -> false
                else ->  checkDecorate(day)
            }
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(StrikethroughSpan())
            view.addSpan(ForegroundColorSpan(Color.parseColor("#949494")))
        }

        // True when no key of dateMap falls on the same date
        private fun checkDecorate(day: CalendarDay): Boolean {
            // Only the keys count here; the List<Date> values are never read.
            val days = dateMap?.keys
            return if (days != null) {
                for(date in days) {
                    val stDay = CalendarDay.from(date)
                    // Year, month and day are all compared.
                    if (stDay == day) {
                        return false
                    }
                }
                true
            } else {
                true
            }

        }

        // True when the day lies before the earliest or after the latest key of dateMap
        private fun isOutOfRange(day: CalendarDay): Boolean {
            // minByOrNull gives null for an empty map and the safe call gives null for a null map,
            // so in either case the bounds have no key to build from.
            val stDate = dateMap?.minByOrNull { it.key }
            val endDate = dateMap?.maxByOrNull { it.key }
            val stDay = CalendarDay.from(stDate?.key)
            val endDay = CalendarDay.from(endDate?.key)
            // Without both bounds the day counts as in range, so this check on its own never
            // excludes it.
            if (stDay == null || endDay == null) return false

            // Both ends are inclusive, so the days of the earliest and the latest key are
            // themselves in range.
            return (day.isBefore(stDay) || day.isAfter(endDay))
        }
    }

    /**
     * Follows the same rule as ShutdownDayDecorator, but only for Saturdays and Sundays, and draws
     * in red.
     */
    class ShutdownDayDecorator2(var context: Activity?, private val dateMap: Map<Date, List<Date>>?) : DayViewDecorator {

        private val drawable = ContextCompat.getDrawable(context!!, R.drawable.bg_circle_gray)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return when {
                isOutOfRange(day) -> false
                // Weekdays fall to else and never match here; a weekend day inside the range
                // matches only if it is not a key.
                isOutOfHoliday(day) -> checkDecorate(day)
                else -> false
            }
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(StrikethroughSpan())
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.red_normal)))
        }

        // True when no key of dateMap falls on the same date
        private fun checkDecorate(day: CalendarDay): Boolean {
            val days = dateMap?.keys
            return if (days != null) {
                for(date in days) {
                    val stDay = CalendarDay.from(date)
                    if (stDay == day) {
                        return false
                    }
                }
                true
            } else {
                true
            }

        }

        // True when the day lies before the earliest or after the latest key of dateMap
        private fun isOutOfRange(day: CalendarDay): Boolean {
            val stDate = dateMap?.minByOrNull { it.key }
            val endDate = dateMap?.maxByOrNull { it.key }
            val stDay = CalendarDay.from(stDate?.key)
            val endDay = CalendarDay.from(endDate?.key)
            if (stDay == null || endDay == null) return false

            return (day.isBefore(stDay) || day.isAfter(endDay))
        }

        /**
         * Returns true for Saturday and Sunday, read from a fresh Calendar in the default time
         * zone that copyTo fills with the day's date.
         */
        private fun isOutOfHoliday(day: CalendarDay): Boolean {
            val calendar = Calendar.getInstance()
            day.copyTo(calendar)
            val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
            return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY
        }
    }

    /**
     * Matches exactly the days before the earliest or after the latest key, which are the days the
     * two shutdown decorators skip.
     */
    class OutOfRangeDayDecorator(var context : Activity?, private val dateMap: Map<Date, List<Date>>?) : DayViewDecorator {

        override fun shouldDecorate(day: CalendarDay): Boolean {
            return isOutOfRange((day))
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(StrikethroughSpan())
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.text_view_border_color)))
        }

        // True when the day lies before the earliest or after the latest key of dateMap
        private fun isOutOfRange(day: CalendarDay): Boolean {
            val stDate = dateMap?.minByOrNull { it.key }
            val endDate = dateMap?.maxByOrNull { it.key }
            val stDay = CalendarDay.from(stDate?.key)
            val endDay = CalendarDay.from(endDate?.key)
            if (stDay == null || endDay == null) return false

            return (day.isBefore(stDay) || day.isAfter(endDay))
        }
    }

    class HighlightWeekendsDecorator(var context : Activity?) : DayViewDecorator {
        /**
         * A single Calendar lives as long as the decorator and is reused by each shouldDecorate
         * call.
         */
        private val calendar = Calendar.getInstance()

        override fun shouldDecorate(day: CalendarDay): Boolean {
            // copyTo overwrites the calendar's date before DAY_OF_WEEK is read, so nothing carries
            // over from the previous day checked.
            day.copyTo(calendar)
            val weekDay = calendar.get(Calendar.DAY_OF_WEEK)
            return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.red_normal)))
        }
    }

    /**
     * Shows currentDay in bold black text and sets no background.
     */
    class CurrentDayDecorator(context: Activity?, val currentDay: CalendarDay) : DayViewDecorator {

        private val drawable = ContextCompat.getDrawable(context!!, R.drawable.bg_circle_red)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            // The full date is compared, including the month and year of currentDay.
            return currentDay == day
        }

        override fun decorate(view: DayViewFacade) {
            view.addSpan(StyleSpan(Typeface.BOLD))
            view.addSpan(ForegroundColorSpan(Color.parseColor("#000000")))
        }
    }

    /**
     * Paints the chosen date with the red circle drawable and white text.
     */
    class SelectDayDecorator(context: Activity?, private val date: CalendarDay) :
        DayViewDecorator {

        private val drawable = ContextCompat.getDrawable(context!!, R.drawable.bg_circle_red)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            // This compares the full date, as CurrentDayDecorator does.
            return date == day
        }

        override fun decorate(view: DayViewFacade) {
            // The drawable is loaded once at construction, so every decorate call reuses the same
            // instance.
            view.setBackgroundDrawable(drawable!!)
            view.addSpan(ForegroundColorSpan(Color.parseColor("#ffffff")))
        }
    }
}
