// Stand-in for the mobile ads SDK's ad listener (no network, no creatives).
package c3;

/**
 * Told on the main looper when a banner or native ad has loaded.
 */
public abstract class c {
    public void onAdLoaded() {
    }
}
