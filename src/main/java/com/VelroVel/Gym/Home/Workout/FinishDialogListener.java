/*
 * Dialog button handler that finishes the workout activity on any click, whatever button was
 * pressed.
 */
package com.VelroVel.Gym.Home.Workout;

import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
    DetailWorkoutWithoutText activity;

    FinishDialogListener(DetailWorkoutWithoutText mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }

};
