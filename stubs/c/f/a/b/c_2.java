// Stand-in for the ldf calendar's OnSelectDateListener (not served).
package c.f.a.b;

import c.f.a.c.a;

public interface c_2 {
    /** A day was chosen. */
    void a(a date);

    /** A day of another month was chosen: that month is offset months away. */
    void b(int offset);
}
