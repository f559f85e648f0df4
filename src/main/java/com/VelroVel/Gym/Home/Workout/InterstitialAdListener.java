package com.VelroVel.Gym.Home.Workout;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks: a() sets bannerLoaded and shows the banner. Load failures only pass to the
 * superclass.
 */
class InterstitialAdListener extends AdListener {
    DetailWorkoutWithoutText activity;

    InterstitialAdListener(DetailWorkoutWithoutText mActivity) {
        super();
        activity = mActivity;
    }

    @Override
    public void a() {
        super.a();
        activity.bannerLoaded = true;
        activity.showBannerAd();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

}
