/*
 * Callback that is handed the CalendarDay that was selected.
 */
package com.VelroVel.Gym.Home.Workout;

public interface DaySelectedListener {
	public void onDaySelected(CalendarDay cell);
}
