// Stand-in for the mobile ads SDK's full-screen content callback (no network, no creatives).
package c3;

/**
 * Told when a full-screen ad is shown, then dismissed, or when it could not be shown.
 */
public abstract class k {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(j_2 error) {
    }
}
