/*
 * Countdown that shows the remaining whole seconds as two digits on the activity's timer text;
 * when it ends it sets the text to 00, shows the current exercise and puts that exercise's name in
 * the title.
 */
package com.VelroVel.Gym.Home.Workout;

import android.os.CountDownTimer;

public class WorkoutCountDownTimer extends CountDownTimer {
    DetailWorkoutWithoutText activity;

    public WorkoutCountDownTimer(DetailWorkoutWithoutText mActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = mActivity;
    }

    @Override
    public void onFinish() {
        activity.countTimerText.setText("00");
        activity.showCurrentExercise();
        if(activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(activity.exerciseNames[activity.currentIndex]);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates: 9500 ms left gives 9, shown as 09, and anything under 10
        // gets a leading zero.
        int seconds = (int) (millisUntilFinished / 1000);
        if(seconds < 10)
            activity.countTimerText.setText("0" + seconds);
        else
            activity.countTimerText.setText("" + seconds);
    }
};
