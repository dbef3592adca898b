// Stand-in for the ad SDK's interstitial load callback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback), which no registry serves.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public abstract void onAdFailedToLoad(LoadAdError failure);

    /** Receives the loaded ad. The stand-in never calls it. */
    public abstract void onAdLoaded(InterstitialAd ad);
}
