// Stand-in for the ldf calendar's CalendarAttr (not served): month pages, weeks start on Sunday.
package com.ldf.calendar.component;

public class CalendarAttr {
    public enum CalendarType {
        MONTH
    }

    public enum WeekArrayType {
        Sunday
    }
}
