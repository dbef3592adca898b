// Stand-in for the ad SDK's interstitial ad (com.google.android.gms.ads.interstitial.InterstitialAd),
// which no registry serves. It never shows an ad: every load answers "no fill".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {

    private InterstitialAd() {
    }

    /** Answers "no fill" on the main thread, as the real SDK reports a failed load. */
    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(new LoadAdError("No fill."));
            }
        });
    }

    /**
     * Empty here; the SDK shows the ad full screen.
     */
    public void show(Activity activity) {
    }
}
