// Stand-in for the ad SDK's interstitial ad (com.google.android.gms.ads.interstitial.InterstitialAd),
// which no registry serves. It never shows an ad: every load answers "no fill".
package fullscreenads;

import ads.AdLoadFailure;
import ads.AdRequestParams;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class FullScreenAd {

    private FullScreenAd() {
    }

    /** Answers "no fill" on the main thread, as the real SDK reports a failed load. */
    public static void load(Context context, String adUnitId, AdRequestParams request,
                            final FullScreenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailedToLoad(new AdLoadFailure("No fill."));
            }
        });
    }

    public void show(Activity activity) {
    }
}
