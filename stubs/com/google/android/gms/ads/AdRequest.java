// Stand-in for the mobile ads SDK's ad request (no network, no creatives).
package com.google.android.gms.ads;

/**
 * An ad request. The stand-in sends nothing, so a request carries no targeting.
 */
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }
    }
}
