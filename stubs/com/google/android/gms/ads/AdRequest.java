// Stand-in for the Google Mobile Ads service, which this project does not rebuild: no ads are served.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
