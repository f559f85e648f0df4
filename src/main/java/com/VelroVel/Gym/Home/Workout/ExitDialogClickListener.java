package com.VelroVel.Gym.Home.Workout;

import android.content.DialogInterface;

// Finishes the activity when the dialog button is pressed
class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitDialogClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    /**
     * Any button routed here finishes the activity; which is ignored.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
