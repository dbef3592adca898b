// Stand-in for the ad SDK's video options (com.google.android.gms.ads.VideoOptions), which no
// registry serves. Members keep the names SongsAdapter calls: b(muted) = setStartMuted, a() = build().
package com.google.android.gms.ads;

public class VideoOptions {

    private final boolean startMuted;

    private VideoOptions(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class Builder {
        private boolean startMuted;

        public Builder b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions a() {
            return new VideoOptions(startMuted);
        }
    }
}
