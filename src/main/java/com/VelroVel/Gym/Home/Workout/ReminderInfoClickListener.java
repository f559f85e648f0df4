/*
 * ReminderInfoClickListener switches from the reminder button's row to the time picker's row when
 * the button is clicked.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;
import android.widget.LinearLayout;

class ReminderInfoClickListener implements View.OnClickListener {
    final ReminderFragment fragment;

    ReminderInfoClickListener(ReminderFragment pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public void onClick(View view) {
        // Show the layout for setting the reminder
        ((LinearLayout) fragment.reminderButton.getParent()).setVisibility(View.GONE);
        ((LinearLayout) fragment.timePicker.getParent()).setVisibility(View.VISIBLE);
    }
}
