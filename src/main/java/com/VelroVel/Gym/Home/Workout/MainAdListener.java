/*
 * MainAdListener reacts to a loaded banner ad by setting MainActivity's bannerLoaded flag and then
 * calling showBannerAd. Load failures only go to the base class.
 */
package com.VelroVel.Gym.Home.Workout;

import com.google.android.gms.ads.AdListener;

class MainAdListener extends AdListener {
    final MainActivity activity;

    MainAdListener(MainActivity mainActivity) {
        activity = mainActivity;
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
