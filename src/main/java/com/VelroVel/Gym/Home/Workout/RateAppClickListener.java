/*
 * Dialog button listener that sends the user to the store entry for the running package, taking
 * the package name from the application context.
 */
package com.VelroVel.Gym.Home.Workout;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

// Opens this app's store page when the dialog button is pressed
class RateAppClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    RateAppClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName()));
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With no app for market: links, startActivity throws ActivityNotFoundException; the empty
        // catch makes the tap a no-op instead of a crash.
        try {
            activity.startActivity(i);
        } catch (ActivityNotFoundException e) {

        }
    }
}
