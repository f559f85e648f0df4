package com.VelroVel.Gym.Home.Workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.MonthDisplayHelper;
import android.view.View;

import java.util.Calendar;

/**
 * The current month in weeks of seven. Its days carry the finished-workout marker, today is red,
 * and the previous and next months' days that fill the first and last week are grey.
 */
public class CalendarView extends View {
    int today;
    CalendarCell[][] weeks;
    CalendarDay[][] days;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        today = now.get(Calendar.DAY_OF_MONTH);
        MonthDisplayHelper month = new MonthDisplayHelper(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.getFirstDayOfWeek());
        // Only the weeks that hold a day of this month: the last one is the row of its last day.
        weeks = new CalendarCell[month.getRowOf(month.getNumberOfDaysInMonth()) + 1][7];
        for (int row = 0; row < weeks.length; row++) {
            int[] digits = month.getDigitsForRow(row);
            for (int column = 0; column < 7; column++)
                weeks[row][column] = new CalendarCell(this, digits[column], month.isWithinCurrentMonth(row, column));
        }
    }

    /**
     * Each day gets its own marker drawable, because CalendarDay sets the marker's bounds to its
     * cell.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int cellWidth = w / 7;
        int cellHeight = Math.min(h / weeks.length, cellWidth);
        float textSize = cellHeight * 0.4f;
        days = new CalendarDay[weeks.length][7];
        for (int row = 0; row < weeks.length; row++) {
            for (int column = 0; column < 7; column++) {
                CalendarCell cell = weeks[row][column];
                Rect bounds = new Rect(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight);
                if (!cell.highlighted)
                    days[row][column] = new DisabledDay(this, cell.day, bounds, textSize, null);
                else if (cell.day == today)
                    days[row][column] = new MarkedDay(this, cell.day, bounds, textSize, getResources().getDrawable(R.drawable.marker));
                else
                    days[row][column] = new CalendarDay(cell.day, bounds, textSize, getResources().getDrawable(R.drawable.marker));
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (CalendarDay[] week : days)
            for (CalendarDay day : week)
                day.drawDay(canvas);
    }
}
