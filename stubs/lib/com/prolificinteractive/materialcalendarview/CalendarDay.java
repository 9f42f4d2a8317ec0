/* Stand-in for material-calendarview's CalendarDay (the registry serves only the 1.x build, on the old support
 * library): one calendar day, with the members the app's date pages call. Java, as the library is, so its
 * values keep platform types. */
package com.prolificinteractive.materialcalendarview;

import java.util.Calendar;
import java.util.Date;

public final class CalendarDay {
    private final int year;
    private final int month;
    private final int day;

    private CalendarDay(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static CalendarDay today() {
        return from(Calendar.getInstance());
    }

    public static CalendarDay from(Calendar calendar) {
        if (calendar == null) return null;
        return new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** A null date gives null, as the library does. */
    public static CalendarDay from(Date date) {
        if (date == null) return null;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return from(calendar);
    }

    public int getYear() { return year; }

    /** Zero-based, as Calendar.MONTH. */
    public int getMonth() { return month; }

    public int getDay() { return day; }

    /** This day at midnight, local time. */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        copyTo(calendar);
        return calendar.getTime();
    }

    public void copyTo(Calendar calendar) {
        calendar.clear();
        calendar.set(year, month, day);
    }

    public boolean isBefore(CalendarDay other) {
        return compare(other) < 0;
    }

    public boolean isAfter(CalendarDay other) {
        return compare(other) > 0;
    }

    private int compare(CalendarDay other) {
        if (year != other.year) return Integer.compare(year, other.year);
        if (month != other.month) return Integer.compare(month, other.month);
        return Integer.compare(day, other.day);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && compare((CalendarDay) o) == 0;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 32 + day;
    }

    @Override
    public String toString() {
        return "CalendarDay{" + year + "-" + (month + 1) + "-" + day + "}";
    }
}
