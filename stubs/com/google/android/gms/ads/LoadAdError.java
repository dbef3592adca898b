// Stand-in for the ad SDK's load error (com.google.android.gms.ads.LoadAdError), which no
// registry serves.
package com.google.android.gms.ads;

public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
