// Stand-in for the ldf calendar's OnSelectDateListener (not served).
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    /** A day was chosen. */
    void onSelectDate(CalendarDate date);

    /** A day of another month was chosen: that month is offset months away. */
    void onSelectOtherMonth(int offset);
}
