/*
 * Opens a chooser to share a plain-text invitation with a subject line and a Play Store link built
 * from this app's package name.
 */
package com.VelroVel.Gym.Home.Workout;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    DetailWorkoutWithoutText activity;

    ShareClickListener(DetailWorkoutWithoutText mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        // Any exception thrown while building or starting the share intent is caught and ignored,
        // so a click that fails simply does nothing visible.
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareBody = "\nI'm using the Gym Home Workout app and it's quite cool. I think you should try it too!\n\n"
                    + "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName();
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Gym Home Workout");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            activity.startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {

        }
    }
};
