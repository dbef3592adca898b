// Stand-in for the ad SDK's media content of a native ad (com.google.android.gms.ads.MediaContent),
// which no registry serves. The stand-in loader never delivers an ad, so nothing implements it.
package com.google.android.gms.ads;

public interface MediaContent {
}
