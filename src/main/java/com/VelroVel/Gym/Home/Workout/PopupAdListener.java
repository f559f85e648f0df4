package com.VelroVel.Gym.Home.Workout;

import com.google.android.gms.ads.AdListener;

/**
 * Popup ad callbacks. onAdClosed() makes the activity load the interstitial ad, onAdLoaded() only
 * prints, and the rest defer to the superclass.
 */
class PopupAdListener extends AdListener {
    DetailWorkoutWithoutText activity;

    PopupAdListener(DetailWorkoutWithoutText mActivity) {
        super();
        activity = mActivity;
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
    public void onAdClosed() {
        activity.loadInterstitialAd();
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
