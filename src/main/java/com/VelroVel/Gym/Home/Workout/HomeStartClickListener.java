/*
 * HomeStartClickListener handles the start button. It opens DetailWorkoutWithoutText, increments
 * WorkoutPrefs.currentDay, and asks the fragment to show its interstitial ad.
 */
package com.VelroVel.Gym.Home.Workout;

import android.content.Intent;
import android.view.View;

class HomeStartClickListener implements View.OnClickListener {
    final HomeWorkoutFragment fragment;

    HomeStartClickListener(HomeWorkoutFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(fragment.getContext(), DetailWorkoutWithoutText.class);
        fragment.startActivity(i);
        WorkoutPrefs.currentDay++;
        fragment.showAd();
    }
}
