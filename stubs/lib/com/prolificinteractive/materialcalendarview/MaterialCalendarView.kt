/* Stand-in for material-calendarview's MaterialCalendarView (see CalendarDay.java): a plain view that keeps the
 * month shown, the allowed range, the selected day, the decorators and the date listener the app sets, shows
 * the month title, and reports a tapped day (onDateClicked) to the listener as the library does. */
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import java.util.Date

class MaterialCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs) {

    private var titleFormatter: TitleFormatter? = null
    private var listener: OnDateSelectedListener? = null
    val decorators = mutableListOf<DayViewDecorator>()
    var minimumDate: CalendarDay? = null
        private set
    var maximumDate: CalendarDay? = null
        private set
    var selectedDate: CalendarDay? = null
        private set
    var currentDate: CalendarDay = CalendarDay.today()
        private set

    fun setTitleFormatter(formatter: TitleFormatter?) {
        titleFormatter = formatter
        showTitle()
    }

    fun state(): State = State()

    inner class State {
        fun edit(): StateBuilder = StateBuilder()
    }

    inner class StateBuilder {
        private var min: CalendarDay? = minimumDate
        private var max: CalendarDay? = maximumDate

        fun setMinimumDate(day: CalendarDay?) = apply { min = day }

        fun setMaximumDate(day: CalendarDay?) = apply { max = day }

        fun commit() {
            minimumDate = min
            maximumDate = max
        }
    }

    fun setSelectedDate(date: Date?) = setSelectedDate(CalendarDay.from(date))

    fun setSelectedDate(day: CalendarDay?) {
        selectedDate = day
        if (day != null) currentDate = day
        showTitle()
    }

    fun addDecorators(vararg decorators: DayViewDecorator) {
        this.decorators += decorators
    }

    fun removeDecorators() = decorators.clear()

    fun setOnDateChangedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    /** How the decorators dress [day]. */
    fun decorate(day: CalendarDay): DayViewFacade =
        DayViewFacade().also { facade -> decorators.filter { it.shouldDecorate(day) }.forEach { it.decorate(facade) } }

    /** A tap on [day]: days outside the allowed range are ignored, as the library's disabled days are. */
    fun onDateClicked(day: CalendarDay) {
        if (minimumDate?.let(day::isBefore) == true || maximumDate?.let(day::isAfter) == true) return
        setSelectedDate(day)
        listener?.onDateSelected(this, day, true)
    }

    private fun showTitle() {
        text = titleFormatter?.format(currentDate) ?: currentDate.toString()
    }
}
