// Stand-in for the mobile ads SDK's ad listener (no network, no creatives).
package com.google.android.gms.ads;

/**
 * Told on the main looper when a banner or native ad has loaded.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
