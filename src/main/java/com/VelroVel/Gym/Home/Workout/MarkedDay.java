/*
 * Calendar day whose number is drawn in a partly transparent red, keeping the marker passed in so
 * completed days show it.
 */
package com.VelroVel.Gym.Home.Workout;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

	public class MarkedDay extends CalendarDay {
		final CalendarView calendarView;
		
		public MarkedDay(final CalendarView calendar, int day, Rect bounds, float textSize, Drawable marker) {
			super(day, bounds, textSize, marker);
			calendarView = calendar;
			paint.setColor(0xDDDD0000);
		}	
	}
