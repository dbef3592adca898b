// Stand-in for the ad SDK's native ad (com.google.android.gms.ads.nativead.NativeAd), which no
// registry serves. Members keep the names SongsAdapter calls: a() destroy, b() advertiser,
// d() call to action, e() headline, f() icon, g() media content, h() price, j() star rating,
// k() store. The stand-in AdLoader answers "no fill", so no instance is ever made.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public abstract class NativeAd {

    public abstract void a();

    public abstract String b();

    public abstract String d();

    public abstract String e();

    public abstract Image f();

    public abstract MediaContent g();

    public abstract String h();

    public abstract Double j();

    public abstract String k();

    /** An image asset; a() = getDrawable(). */
    public abstract static class Image {
        public abstract Drawable a();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
