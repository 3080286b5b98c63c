// Stand-in for the ldf calendar's month view (not served): six weeks of real dates, Sunday first,
// each cell drawn by the day renderer; a tap chooses the day under it.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.model.CalendarDate;

import java.util.GregorianCalendar;

import tai.love.affair.view.CustomDayView;

public class Calendar extends View {
    private final CalendarViewAdapter adapter;
    private final CustomDayView dayView;
    private CalendarDate seedDate;

    public Calendar(Context context, CalendarViewAdapter adapter, CustomDayView dayView) {
        super(context);
        this.adapter = adapter;
        this.dayView = dayView;
    }

    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void setSeedDate(CalendarDate date) {
        seedDate = date;
        invalidate();
    }

    /** Cell i (0..41): the Sunday on or before the 1st of the seed month, plus i days. */
    private CalendarDate dateAt(int i) {
        java.util.Calendar c = new GregorianCalendar(seedDate.year, seedDate.month - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, i + 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        return new CalendarDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1,
                c.get(java.util.Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() / 7, h = getHeight() / 6;
        CalendarDate today = new CalendarDate();
        for (int i = 0; i < 42; i++) {
            CalendarDate d = dateAt(i);
            dayView.drawDay(canvas, d, i % 7 * w, i / 7 * h, w, h, d.month == seedDate.month,
                    d.sameDay(adapter.getSelected()), d.sameDay(today));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int row = Math.min((int) event.getY() * 6 / getHeight(), 5);
            CalendarDate d = dateAt(row * 7 + Math.min((int) event.getX() * 7 / getWidth(), 6));
            adapter.select(d, d.year * 12 + d.month - seedDate.year * 12 - seedDate.month);
        }
        return true;
    }
}
