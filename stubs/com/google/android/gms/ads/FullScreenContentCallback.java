// Stand-in for the mobile ads SDK's full-screen content callback (no network, no creatives).
package com.google.android.gms.ads;

/**
 * Told when a full-screen ad is shown, then dismissed, or when it could not be shown.
 */
public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }
}
