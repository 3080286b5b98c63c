// Stand-in for the ldf calendar's CalendarViewAdapter (not served): month pages around the seed
// month (page MonthPager.CURRENT_DAY_INDEX, as many on either side), the chosen day, and the listener
// told of choices.
package com.ldf.calendar.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import tai.love.affair.view.CustomDayView;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener listener;
    private ViewPager pager;
    private CalendarDate selected = new CalendarDate();

    public CalendarViewAdapter(Context context, OnSelectDateListener listener, CalendarAttr.CalendarType type,
                               CalendarAttr.WeekArrayType weekStart, CustomDayView dayView) {
        this.listener = listener;
        for (int i = 0; i <= 2 * MonthPager.CURRENT_DAY_INDEX; i++) {
            calendars.add(new Calendar(context, this, dayView));
        }
        seed(selected);
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    public CalendarDate getSelected() {
        return selected;
    }

    /** Shows date's month on page CURRENT_DAY_INDEX, with date chosen. */
    public void notifyDataChanged(CalendarDate date) {
        selected = date;
        seed(date);
        if (pager != null) {
            pager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX, false);
        }
    }

    /** Page i shows the month i - CURRENT_DAY_INDEX months from date's (that page: date itself). */
    private void seed(CalendarDate date) {
        for (int i = 0; i < calendars.size(); i++) {
            java.util.Calendar c = new GregorianCalendar(date.year,
                    date.month - 1 + i - MonthPager.CURRENT_DAY_INDEX, 1);
            calendars.get(i).setSeedDate(i == MonthPager.CURRENT_DAY_INDEX ? date
                    : new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, 1));
        }
    }

    /** A tap on a day offset months from its page's month. */
    public void select(CalendarDate date, int offset) {
        selected = date;
        if (offset != 0) {
            listener.onSelectOtherMonth(offset);
        }
        listener.onSelectDate(date);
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
