// Stand-in for the Google Mobile Ads service, which this project does not rebuild: no ads are served.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Loading reports loaded; showing a loaded ad shows nothing and reports it closed at once.
 */
public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdClosed();
        }
    }
}
