// Stand-in for the ldf calendar's CalendarAttr.WeekArrayType (not served): weeks start on Sunday.
package com.ldf.calendar.component.a;

public enum b {
    Sunday
}
