/*
 * ReminderTimeChangeListener accepts time picker changes and ignores them; the time is read only
 * when the done button is clicked.
 */
package com.VelroVel.Gym.Home.Workout;

import android.widget.TimePicker;

class ReminderTimeChangeListener implements TimePicker.OnTimeChangedListener {

    final ReminderFragment fragment;

    ReminderTimeChangeListener(ReminderFragment pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
    }
}
