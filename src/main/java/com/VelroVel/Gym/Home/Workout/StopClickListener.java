/*
 * Ends the running countdown early, doing by hand what the timer's onFinish does: cancels the
 * countdown and its animation, shows the current exercise and sets its name as the title.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;

class StopClickListener implements View.OnClickListener {
    DetailWorkoutWithoutText activity;

    StopClickListener(DetailWorkoutWithoutText mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        // Cancelling stops onFinish from firing later and repeating this work.
        activity.countdownTimer.cancel();
        activity.timerView.cancelAnimation();
        activity.showCurrentExercise();
        if(activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.exerciseNames[activity.currentIndex]);
        }
    }
};
