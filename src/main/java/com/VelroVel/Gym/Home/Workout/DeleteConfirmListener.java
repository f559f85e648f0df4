/*
 * DeleteConfirmListener handles the "Yes" button of the delete confirmation. If a reminder hour is
 * stored, it cancels the alarm, resets the stored hour and minute to -1 (the no-reminder value),
 * and puts the button back to "Create Reminder".
 */
package com.VelroVel.Gym.Home.Workout;

import android.content.DialogInterface;
import android.graphics.Typeface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final ReminderFragment fragment;
    final Typeface typeface;

    DeleteConfirmListener(ReminderFragment pFragment, Typeface pTypeFace) {
        this.fragment = pFragment;
        this.typeface = pTypeFace;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A stored hour of -1 means no reminder, so there is nothing to cancel or reset.
        if (WorkoutPrefs.getHours(fragment.getActivity()) != -1) {
            fragment.alarmReceiver.cancelAlarm(fragment.getActivity());
            WorkoutPrefs.setHours(fragment.getActivity(), -1);
            WorkoutPrefs.setMinutes(fragment.getActivity(), -1);

            fragment.reminderButton.setTypeface(typeface);
            fragment.reminderButton.setText("Create Reminder");
        }
        // Else do nothing, there is no reminder set !
    }
}
