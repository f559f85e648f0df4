/*
 * Robolectric tests that open the calendar from the drawer, then check the grid CalendarView built
 * and what it draws. WorkoutPrefs.completed is a static array that keeps marks between tests
 * unless reset first; native graphics mode lets the marker test read real pixels.
 */
package com.VelroVel.Gym.Home.Workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.NavigationView;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarTest {
    private static final int MARKER_GREEN = 0xFF4CAF50;
    private CalendarView calendar;
    private final Calendar now = Calendar.getInstance();

    @Before
    public void showCalendar() {
        Arrays.fill(WorkoutPrefs.completed, 0);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_calendar, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The cast requires the calendar fragment's root view to be the CalendarView.
        calendar = (CalendarView) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    @Test
    public void currentMonthInWeeksWithTodayRedAndOtherMonthsGrey() {
        // Counts this month's days in row order; they must run 1, 2, 3 … without gaps, so a 30-day
        // month ends with expectedDay at 31.
        int expectedDay = 1;
        for (CalendarDay[] week : calendar.days) {
            assertEquals(7, week.length);
            boolean holdsThisMonth = false;
            for (CalendarDay day : week) {
                if (day instanceof DisabledDay)
                    continue;
                holdsThisMonth = true;
                assertEquals(expectedDay, day.dayNumber);
                assertEquals(day.dayNumber == now.get(Calendar.DAY_OF_MONTH), day instanceof MarkedDay);
                expectedDay++;
            }
            // Every row must hold at least one day of this month, so no row is grey days only.
            assertTrue(holdsThisMonth);
        }
        assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH) + 1, expectedDay);
    }

    private int markerPixel(CalendarDay day) {
        // Draws the whole view into a new bitmap and reads the pixel at the centre of that day's
        // marker bounds.
        Bitmap bitmap = Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888);
        calendar.draw(new Canvas(bitmap));
        Rect marker = day.marker.getBounds();
        return bitmap.getPixel(marker.centerX(), marker.centerY());
    }

    @Test
    public void finishedDaysDrawTheMarker() {
        CalendarDay today = null;
        for (CalendarDay[] week : calendar.days)
            for (CalendarDay day : week)
                if (day instanceof MarkedDay)
                    today = day;
        // Checked first, so the green seen afterwards comes from the mark just written.
        assertNotEquals(MARKER_GREEN, markerPixel(today));
        // completed is indexed from 0, so day N is stored at N − 1.
        WorkoutPrefs.markCompleted(today.dayNumber - 1);
        assertEquals(MARKER_GREEN, markerPixel(today));
    }
}
