/*
 * ReminderDeleteClickListener passes each click on the delete button to
 * ReminderFragment.confirmDelete.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;

class ReminderDeleteClickListener implements View.OnClickListener {
    final ReminderFragment fragment;

    ReminderDeleteClickListener(ReminderFragment pFragment) {
        this.fragment = pFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.confirmDelete();
    }
}
