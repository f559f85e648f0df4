/*
 * ReminderCancelClickListener closes the time picker without saving: it shows the reminder
 * button's row again and hides the picker's row. Both parents must be LinearLayouts.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;
import android.widget.LinearLayout;

class ReminderCancelClickListener implements View.OnClickListener {

    final ReminderFragment fragment;

    ReminderCancelClickListener(ReminderFragment pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public void onClick(View view) {
        ((LinearLayout) fragment.reminderButton.getParent()).setVisibility(View.VISIBLE);
        ((LinearLayout) fragment.timePicker.getParent()).setVisibility(View.GONE);
    }
}
