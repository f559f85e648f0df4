package com.VelroVel.Gym.Home.Workout;

import com.google.android.gms.ads.AdListener;

/**
 * Popup ad callbacks. b() makes the activity load the interstitial ad, a() only prints, and the
 * rest defer to the superclass.
 */
class PopupAdListener extends AdListener {
    DetailWorkoutWithoutText activity;

    PopupAdListener(DetailWorkoutWithoutText mActivity) {
        super();
        activity = mActivity;
    }

    @Override
    public void a() {
        System.out.print("popup ad is loaded");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void b() {
        activity.loadInterstitialAd();
    }

    @Override
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }
}
