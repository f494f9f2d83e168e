// Stand-in for the mobile ads SDK's ad error (no network, no creatives).
package com.google.android.gms.ads;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
