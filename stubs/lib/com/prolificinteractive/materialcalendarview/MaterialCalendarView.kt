/* Stand-in for material-calendarview's MaterialCalendarView (see CalendarDay.java): a plain view that keeps the
 * month shown, the allowed range, the selected day, the decorators and the date listener the app sets, and draws
 * the month as the library does: its title between the arrows to the months in range, the week days, and a cell
 * per day dressed by the decorators; a tap on a day in range selects it and reports it to the listener
 * (onDateClicked), days outside the range are not tappable. */
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.prolificinteractive.materialcalendarview.format.TitleFormatter
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date

class MaterialCalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var titleFormatter: TitleFormatter? = null
    private var listener: OnDateSelectedListener? = null
    private val decorators = mutableListOf<DayViewDecorator>()
    private var minimumDate: CalendarDay? = null
    private var maximumDate: CalendarDay? = null
    private var selectedDate: CalendarDay? = null
    private var currentDate: CalendarDay = CalendarDay.today()

    init {
        orientation = VERTICAL
        draw()
    }

    fun setTitleFormatter(formatter: TitleFormatter?) {
        titleFormatter = formatter
        draw()
    }

    fun state(): State = State()

    inner class State {
        fun edit(): StateBuilder = StateBuilder()
    }

    /**
     * Only the date range can be set here; the library's builder also sets the first day of the
     * week and the calendar mode.
     */
    inner class StateBuilder {
        private var min: CalendarDay? = minimumDate
        private var max: CalendarDay? = maximumDate

        fun setMinimumDate(day: CalendarDay?) = apply { min = day }

        fun setMaximumDate(day: CalendarDay?) = apply { max = day }

        fun commit() {
            minimumDate = min
            maximumDate = max
            draw()
        }
    }

    fun setSelectedDate(date: Date?) = setSelectedDate(CalendarDay.from(date))

    fun setSelectedDate(day: CalendarDay?) {
        selectedDate = day
        if (day != null) currentDate = day
        draw()
    }

    fun addDecorators(vararg decorators: DayViewDecorator) {
        this.decorators += decorators
        draw()
    }

    fun removeDecorators() {
        decorators.clear()
        draw()
    }

    fun setOnDateChangedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

    private fun onDateClicked(day: CalendarDay) {
        setSelectedDate(day)
        listener?.onDateSelected(this, day, true)
    }

    private fun inRange(day: CalendarDay) =
        minimumDate?.let(day::isBefore) != true && maximumDate?.let(day::isAfter) != true

    /** [months] months from the first of the month shown. */
    private fun month(months: Int): Calendar = Calendar.getInstance().apply {
        clear(); set(currentDate.year, currentDate.month, 1); add(Calendar.MONTH, months)
    }

    private fun row() = LinearLayout(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, dp(40))) }

    private fun cell(row: LinearLayout, text: CharSequence, onTap: (() -> Unit)?, weight: Float = 1f) =
        TextView(context).apply {
            this.text = text
            gravity = Gravity.CENTER
            isEnabled = onTap != null
            setTextColor(if (onTap != null) Color.BLACK else Color.GRAY)
            onTap?.let { tap -> setOnClickListener { tap() } }
            row.addView(this, LayoutParams(0, LayoutParams.MATCH_PARENT, weight))
        }

    private fun dp(v: Int) = (v * resources.displayMetrics.density).toInt()

    /**
     * Months change only through the arrow cells here; the library's view also swipes between
     * months.
     */
    private fun draw() {
        removeAllViews()
        val first = month(0)
        val previous = month(-1).apply { add(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH) - 1) }
        val next = month(1)
        row().let { header ->
            cell(header, "<", { currentDate = CalendarDay.from(previous); draw() }.takeIf { minimumDate?.let(CalendarDay.from(previous)::isBefore) != true })
            // Without a formatter the title here shows the year and month as numbers; the
            // library's default formatter writes the month name and year.
            cell(header, titleFormatter?.format(currentDate) ?: "${first.get(Calendar.YEAR)}/${first.get(Calendar.MONTH) + 1}", null, 5f)
                .setTextColor(Color.BLACK)
            cell(header, ">", { currentDate = CalendarDay.from(next); draw() }.takeIf { maximumDate?.let(CalendarDay.from(next)::isAfter) != true })
        }
        row().let { week -> DateFormatSymbols.getInstance().shortWeekdays.drop(1).forEach { cell(week, it, null) } }
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        val blanks = first.get(Calendar.DAY_OF_WEEK) - 1
        for (start in 0 until blanks + days step 7) {
            val week = row()
            for (i in start until start + 7) {
                if (i < blanks || i >= blanks + days) { cell(week, "", null); continue }
                val day = CalendarDay.from(month(0).apply { set(Calendar.DAY_OF_MONTH, i - blanks + 1) })
                val facade = DayViewFacade().also { f -> decorators.filter { it.shouldDecorate(day) }.forEach { it.decorate(f) } }
                val label = SpannableString("${day.day}").apply {
                    facade.spans.forEach { setSpan(it, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                }
                // The selected day gets no mark here, unlike the library, which draws a selection
                // circle behind it.
                cell(week, label, { onDateClicked(day) }.takeIf { inRange(day) }).background = facade.background
            }
        }
    }
}
