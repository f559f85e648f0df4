/*
 * Holds one calendar cell's day number and a highlight flag, tied to the CalendarView passed in.
 */
package com.VelroVel.Gym.Home.Workout;

	class CalendarCell {
		final CalendarView view;
		
		public int day;
		public boolean highlighted;
		
		/**
		 * Cells built with this constructor start unhighlighted.
		 */
		public CalendarCell(final CalendarView calendarView, int day) {
			this(calendarView, day, false);
		}
		
		public CalendarCell(final CalendarView calendarView, int day, boolean highlighted) {
			view = calendarView;
			this.day = day;
			this.highlighted = highlighted;
		}
	};
