package com.VelroVel.Gym.Home.Workout;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks: onAdLoaded() sets bannerLoaded and shows the banner. Load failures only pass to the
 * superclass.
 */
class InterstitialAdListener extends AdListener {
    DetailWorkoutWithoutText activity;

    InterstitialAdListener(DetailWorkoutWithoutText mActivity) {
        super();
        activity = mActivity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.bannerLoaded = true;
        activity.showBannerAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

}
