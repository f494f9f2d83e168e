// Stand-in for the mobile ads SDK's interstitial ad (no network, no creatives).
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;

/**
 * A blank interstitial. Showing it shows nothing; it logs that it was shown, then on the main looper
 * that it was dismissed.
 */
public class InterstitialAd {
    private final String adUnitId;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The load completes on the main looper with a blank ad. */
    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        Log.d("Ads", "Interstitial shown over " + activity.getClass().getSimpleName() + ": " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> Log.d("Ads", "Interstitial dismissed: " + adUnitId));
    }
}
