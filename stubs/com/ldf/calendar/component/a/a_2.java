// Stand-in for the ldf calendar's CalendarAttr.CalendarType (not served): month pages only.
package com.ldf.calendar.component.a;

public enum a_2 {
    MONTH
}
