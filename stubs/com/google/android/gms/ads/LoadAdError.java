// Stand-in for the ad SDK's load error (com.google.android.gms.ads.LoadAdError), which no
// registry serves.
package ads;

public class AdLoadFailure {

    private final String message;

    public AdLoadFailure(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
