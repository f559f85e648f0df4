/*
 * Steps the workout back one exercise and refreshes the title, image, description and position
 * counter to match the new index; at index 0 a click does nothing.
 */
package com.VelroVel.Gym.Home.Workout;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {
    DetailWorkoutWithoutText activity;

    PreviousClickListener(DetailWorkoutWithoutText mActivity) {
        activity = mActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.currentIndex > 0){
            activity.currentIndex--;
            // The previous button is hidden on the first exercise and shown everywhere else.
            if (activity.currentIndex == 0)
                activity.previousImage.setVisibility(View.INVISIBLE);
            else
                activity.previousImage.setVisibility(View.VISIBLE);
            if(activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setTitle(activity.exerciseNames[activity.currentIndex]);
            }
            activity.loadExerciseImage(activity.currentIndex);
            activity.contentText.setText(activity.descriptions[activity.currentIndex]);
            // The counter is one-based: index 4 shows 5/14.
            activity.workoutCounterText.setText((activity.currentIndex + 1) + "/14");
        }
    }
};
