// Stand-in for the ldf calendar's CalendarDate (not served): year, month (1-12) and day.
package com.ldf.calendar.model;

import java.util.Calendar;

public class CalendarDate {
    public int year;
    public int month;
    public int day;

    /** Today. */
    public CalendarDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    public CalendarDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public boolean sameDay(CalendarDate o) {
        return o != null && year == o.year && month == o.month && day == o.day;
    }
}
