// Stand-in for the ad SDK's interstitial load callback
// (com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback), which no registry serves.
package fullscreenads;

import ads.AdLoadFailure;

public abstract class FullScreenAdLoadCallback {

    public abstract void onFailedToLoad(AdLoadFailure failure);

    /** Receives the loaded FullScreenAd. The stand-in never calls it. */
    public abstract void onLoaded(Object ad);
}
