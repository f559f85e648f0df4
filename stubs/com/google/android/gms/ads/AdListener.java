// Stand-in for the Google Mobile Ads service, which this project does not rebuild: no ads are served.
package com.google.android.gms.ads;

/**
 * Ad callbacks, all empty.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
