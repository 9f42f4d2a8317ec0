/* Stand-in for material-calendarview's decorator interface (see CalendarDay.java). */
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
