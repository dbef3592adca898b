// Stand-in for the ad SDK's request object (com.google.android.gms.ads.AdRequest), which no
// registry serves. It carries nothing: the stand-in ad service never fills a request.
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
