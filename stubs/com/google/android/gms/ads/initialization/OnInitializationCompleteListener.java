// Stand-in for the mobile ads SDK's initialisation listener (no network, no creatives).
package com.google.android.gms.ads.initialization;

/**
 * Called once the SDK set-up has finished.
 */
public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
