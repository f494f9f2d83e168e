// Stand-in for the mobile ads SDK's load callback of full-screen ads (no network, no creatives).
package com.google.android.gms.ads;

/**
 * Told on the main looper when a full-screen ad has loaded.
 */
public abstract class AdLoadCallback {
    /** The ad has loaded; {@code ad} is the ad object of the format that was asked for. */
    public void onAdLoaded(Object ad) {
    }

    /** The ad could not be loaded. */
    public void onAdFailedToLoad(AdError error) {
    }
}
