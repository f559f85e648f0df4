/*
 * Calendar day drawn in light grey and never with a marker: the marker argument is ignored and
 * null is passed to CalendarDay instead.
 */
package com.VelroVel.Gym.Home.Workout;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

	public class DisabledDay extends CalendarDay {
		final CalendarView calendarView;
		
		public DisabledDay(final CalendarView calendar, int day, Rect bounds, float textSize, Drawable marker) {
			super(day, bounds, textSize, null);
			calendarView = calendar;
			paint.setColor(Color.LTGRAY);
		}	
	}
