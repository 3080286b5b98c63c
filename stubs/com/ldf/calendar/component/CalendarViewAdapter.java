// Stand-in for the ldf calendar's CalendarViewAdapter (not served): 2j+1 month pages around the
// seed month (page MonthPager.j), the chosen day, and the listener told of choices.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import c.f.a.b.c_2;
import c.f.a.c.a;

import com.ldf.calendar.component.a.a_2;
import com.ldf.calendar.component.a.b;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import tai.love.affair.view.CustomDayView;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final c_2 listener;
    private ViewPager pager;
    private a selected = new a();

    public CalendarViewAdapter(Context context, c_2 listener, a_2 type, b weekStart, CustomDayView dayView) {
        this.listener = listener;
        for (int i = 0; i <= 2 * MonthPager.j; i++) {
            calendars.add(new Calendar(context, this, dayView));
        }
        seed(selected);
    }

    public ArrayList<Calendar> b() {
        return calendars;
    }

    public a getSelected() {
        return selected;
    }

    /** Shows date's month on page j, with date chosen. */
    public void f(a date) {
        selected = date;
        seed(date);
        if (pager != null) {
            pager.setCurrentItem(MonthPager.j, false);
        }
    }

    /** Page i shows the month i - j months from date's (page j: date itself). */
    private void seed(a date) {
        for (int i = 0; i < calendars.size(); i++) {
            java.util.Calendar c = new GregorianCalendar(date.a_5, date.b - 1 + i - MonthPager.j, 1);
            calendars.get(i).setSeedDate(i == MonthPager.j ? date
                    : new a(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, 1));
        }
    }

    /** A tap on a day offset months from its page's month. */
    public void select(a date, int offset) {
        selected = date;
        if (offset != 0) {
            listener.b(offset);
        }
        listener.a(date);
        for (Calendar c : calendars) {
            c.invalidate();
        }
    }

    @Override
    public int getCount() {
        return calendars.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        pager = (ViewPager) container;
        container.addView(calendars.get(position));
        return calendars.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
