/*
 * DeleteCancelListener handles the "No" button of the delete confirmation. It only dismisses the
 * AlertDialog it was given, so the saved reminder and the alarm stay as they are.
 */
package com.VelroVel.Gym.Home.Workout;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final ReminderFragment fragment;
    final AlertDialog dialog;

    DeleteCancelListener(ReminderFragment pFragment, AlertDialog pDialog) {
        this.fragment = pFragment;
        this.dialog = pDialog;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
