// Stand-in for the ad SDK's native-ad loader (com.google.android.gms.ads.AdLoader), which no
// registry serves. Every request answers "no fill": the native-ad listener is never called, so no
// ad is ever shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {

    private final String adUnitId;

    private AdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Logs the request and ends it as "no fill". */
    public void loadAd(AdRequest request) {
        Log.i("AdLoader", "No fill for native ad unit " + adUnitId);
    }

    public static class Builder {
        private final String adUnitId;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * Ignored here; the SDK calls this listener with each loaded ad.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId);
        }
    }
}
