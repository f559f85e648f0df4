/*
 * ReminderDoneClickListener saves the time chosen in the picker as a daily reminder. It records
 * today's date at that hour and minute in reminderMillis, schedules the daily alarm, and stores
 * the hour and minute in WorkoutPrefs. It then swaps back to the button row, relabels the button,
 * and shows a toast confirming the time.
 */
package com.VelroVel.Gym.Home.Workout;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Calendar;

class ReminderDoneClickListener implements View.OnClickListener {
    final ReminderFragment fragment;
    final Typeface typeface;

    ReminderDoneClickListener(ReminderFragment pFragment, Typeface pTypeFace) {
        this.fragment = pFragment;
        this.typeface = pTypeFace;
    }

    @Override
    public void onClick(View view) {
        // Only hour and minute are replaced, so the date, seconds and milliseconds come from the
        // current moment.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        cal.set(Calendar.HOUR_OF_DAY, fragment.timePicker.getCurrentHour());
        cal.set(Calendar.MINUTE, fragment.timePicker.getCurrentMinute());
        fragment.reminderMillis = cal.getTimeInMillis();

        fragment.alarmReceiver.scheduleDailyAlarm(fragment.getActivity(), fragment.timePicker.getCurrentHour(), fragment.timePicker.getCurrentMinute());

        WorkoutPrefs.setHours(fragment.getActivity(), fragment.timePicker.getCurrentHour());
        WorkoutPrefs.setMinutes(fragment.getActivity(), fragment.timePicker.getCurrentMinute());

        ((LinearLayout) fragment.reminderButton.getParent()).setVisibility(View.VISIBLE);
        ((LinearLayout) fragment.timePicker.getParent()).setVisibility(View.GONE);

        fragment.reminderButton.setTypeface(typeface);
        // Example: 7:05 is shown as "Reminder at : 07h05".
        fragment.reminderButton.setText("Reminder at : " + fragment.formatTwoDigits(fragment.timePicker.getCurrentHour()) + "h" + fragment.formatTwoDigits(fragment.timePicker.getCurrentMinute()));

        Toast.makeText(fragment.getContext(), "Reminder was set everyday at " + fragment.formatTwoDigits(fragment.timePicker.getCurrentHour()) + "h" + fragment.formatTwoDigits(fragment.timePicker.getCurrentMinute()), Toast.LENGTH_SHORT).show();
    }
}
