package com.VelroVel.Gym.Home.Workout;

import com.google.android.gms.ads.AdListener;

/**
 * b() asks the owner for a fresh request, a() only prints, and the rest defer to AdListener.
 */
class HomeAdListener extends AdListener {
    final HomeWorkoutFragment owner;

    HomeAdListener(HomeWorkoutFragment fragment) {
        owner = fragment;
    }

    @Override
    public void b() {
        owner.loadAdRequest();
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
    public void c() {
        super.c();
    }

    @Override
    public void d() {
        super.d();
    }
}
