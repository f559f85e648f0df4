// Stand-in for the Google Mobile Ads service, which this project does not rebuild: no ads are served.
package com.google.android.gms.ads;

/**
 * Ad callbacks, all empty: a() loaded, b() closed, c() and d() the other ad events.
 */
public class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
