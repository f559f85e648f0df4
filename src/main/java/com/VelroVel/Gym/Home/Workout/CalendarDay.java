/*
 * Draws one day of a month grid: the day number centred in its bounds rectangle, plus a marker
 * drawable in the bottom-right quarter when WorkoutPrefs marks that day completed and the day is
 * not after today's day of month. Text metrics, marker bounds and today's date are all computed
 * once in the constructor and only read by drawDay. Subclasses change the paint colour after
 * construction to set how the number looks.
 */
package com.VelroVel.Gym.Home.Workout;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Calendar;

public class CalendarDay {
    protected Rect bounds = null;
    protected int dayNumber = 1;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    int textHalfWidth;
    int textHalfHeight;
    Drawable marker;
    int today;

    public CalendarDay(int day, Rect bounds, float textSize, Drawable marker) {
        this(day, bounds, textSize, false, marker);
    }

    public CalendarDay(int day, Rect bounds, float textSize, boolean isBold, Drawable marker) {
        dayNumber = day;
        this.bounds = bounds;
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        if (isBold) {
            paint.setFakeBoldText(true);
        }
        // drawText takes the left edge of the text, so subtracting half the measured width from
        // centerX centres the number horizontally.
        textHalfWidth = (int) paint.measureText(String.valueOf(dayNumber)) / 2;
        // ascent() is negative, so -ascent + descent is the full text height; half of it is added
        // to centerY to place the baseline near the vertical centre.
        textHalfHeight = (int) (-paint.ascent() + paint.descent()) / 2;
        this.marker = marker;
        if (this.marker != null) {
            // The marker fills the bottom-right quarter: bounds 0,0,100,80 give marker bounds
            // 75,60,100,80.
            this.marker.setBounds(this.bounds.right - this.bounds.width()/4, this.bounds.bottom - this.bounds.height()/4, this.bounds.right, this.bounds.bottom);
        }
        // Captured once, so a day object kept past midnight still compares against the earlier
        // date.
        today =  Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public Rect getBounds() {
        return bounds;
    }

    protected void drawDay(Canvas canvas) {
        if ((marker != null) && (dayNumber <= today)) {
            // completed is zero-based, so day 1 reads index 0; its 31 entries cover days 1 to 31.
            if (WorkoutPrefs.getCompleted(dayNumber-1) == 1)
                marker.draw(canvas);
        }
        canvas.drawText(String.valueOf(dayNumber), bounds.centerX() - textHalfWidth, bounds.centerY() + textHalfHeight, paint);
    }

    public boolean contains(int x, int y) {
        return bounds.contains(x, y);
    }

    @Override
    public String toString() {
        return String.valueOf(dayNumber) + "(" + bounds.toString() + ")";
    }
}
