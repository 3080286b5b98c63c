/*
 * One instance is reused as a stamp: drawDay sets the text and colours, measures and lays the view
 * out at the cell's size, then draws it shifted onto the calendar's canvas.
 */
package tai.love.affair.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ldf.calendar.model.CalendarDate;

/**
 * The calendar's day cell: shows the day number, grey outside the page's month, pink for today,
 * white on pink when chosen; the month view draws it once per cell.
 */
public class CustomDayView extends TextView {

    public CustomDayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Never attached, yet setText reads its layout params once it has been laid out.
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    public void drawDay(Canvas canvas, CalendarDate date, int left, int top, int width, int height,
                        boolean inMonth, boolean selected, boolean today) {
        setText(String.valueOf(date.day));
        // Colour priority: selected beats today, and today beats month membership. Example: a
        // selected day from another month is drawn white, not light grey.
        setTextColor(selected ? Color.WHITE : today ? 0xFFFF4081 : inMonth ? Color.DKGRAY : Color.LTGRAY);
        setBackgroundColor(selected ? 0xFFFF4081 : Color.TRANSPARENT);
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        // Laid out at the origin; the translate below moves only the drawing, so the view's own
        // position never changes.
        layout(0, 0, width, height);
        // save and restore undo the translate, so the next cell starts from the canvas origin.
        canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restore();
    }
}
