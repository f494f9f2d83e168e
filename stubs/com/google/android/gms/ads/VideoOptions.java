// Stand-in for the mobile ads SDK's video options (no network, no creatives).
package com.google.android.gms.ads;

/**
 * Video options of native ads. The stand-in's blank ads have no video, so there are none to set.
 */
public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }
    }
}
