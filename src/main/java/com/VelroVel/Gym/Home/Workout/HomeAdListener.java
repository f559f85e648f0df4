package com.VelroVel.Gym.Home.Workout;

import com.google.android.gms.ads.AdListener;

/**
 * onAdClosed() asks the owner for a fresh request, onAdLoaded() only prints, and the rest defer
 * to AdListener.
 */
class HomeAdListener extends AdListener {
    final HomeWorkoutFragment owner;

    HomeAdListener(HomeWorkoutFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onAdClosed() {
        owner.loadAdRequest();
    }

    @Override
    public void onAdLoaded() {
        System.out.print("popup ad is loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }
}
