// Stand-in for the ad SDK's request object (com.google.android.gms.ads.AdRequest), which no
// registry serves. It carries nothing: the stand-in ad service never fills a request.
package ads;

public class AdRequestParams {

    private AdRequestParams() {
    }

    public static class Builder {
        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
