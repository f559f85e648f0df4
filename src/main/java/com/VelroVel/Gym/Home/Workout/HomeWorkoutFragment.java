/*
 * HomeWorkoutFragment shows the home workout screen with a start button and owns an interstitial
 * ad. onActivityCreated creates the ad, registers HomeAdListener and requests the first ad. The
 * start button's listener later calls showAd, and HomeAdListener calls loadAdRequest when an ad is
 * closed.
 */
package com.VelroVel.Gym.Home.Workout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class HomeWorkoutFragment extends Fragment {

    View rootView;
    Button startButton;
    private InterstitialAd interstitialAd;
    private AdRequest adRequest;

    /**
     * interstitialAd is only assigned in onActivityCreated(Bundle); until then this does nothing.
     */
    public void showAd() {
        if (interstitialAd != null) {
            interstitialAd.show();
        }
    }

    /**
     * Builds a new request on each call. interstitialAd must already be assigned, so this must not
     * run before onActivityCreated.
     */
    public void loadAdRequest() {
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.home_workout, container, false);
        startButton = (Button) rootView.findViewById(R.id.start_ex);
        startButton.setOnClickListener(new HomeStartClickListener(this));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listener is registered before the first load, so the ad reloads through
        // loadAdRequest after every close.
        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.popup_ad_unit_id));
        interstitialAd.setAdListener(new HomeAdListener(this));
        loadAdRequest();
    }
}
