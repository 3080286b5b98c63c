// Stand-in for the ldf calendar's CalendarDate (not served): year a_5, month b (1-12), day c_4.
package c.f.a.c;

import java.util.Calendar;

public class a {
    public int a_5;
    public int b;
    public int c_4;

    /** Today. */
    public a() {
        Calendar c = Calendar.getInstance();
        a_5 = c.get(Calendar.YEAR);
        b = c.get(Calendar.MONTH) + 1;
        c_4 = c.get(Calendar.DAY_OF_MONTH);
    }

    public a(int year, int month, int day) {
        a_5 = year;
        b = month;
        c_4 = day;
    }

    public boolean sameDay(a o) {
        return o != null && a_5 == o.a_5 && b == o.b && c_4 == o.c_4;
    }
}
