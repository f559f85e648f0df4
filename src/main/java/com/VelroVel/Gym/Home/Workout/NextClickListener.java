/*
 * Moves the workout forward through its exercises at indices 0 to 13: on index 13 it shows the
 * finish screen, otherwise it advances, reveals the previous button and starts the rest timer.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    DetailWorkoutWithoutText activity;

    NextClickListener(DetailWorkoutWithoutText mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentIndex == 13){
            activity.showFinishScreen();
        } else if (activity.currentIndex < 13){
            activity.currentIndex++;
            activity.previousImage.setVisibility(View.VISIBLE);
            activity.startRestTimer();
        }
    }
}
