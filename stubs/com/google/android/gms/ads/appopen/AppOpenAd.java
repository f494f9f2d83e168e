// Stand-in for the mobile ads SDK's app-open ad (no network, no creatives).
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A blank app-open ad. Showing it shows nothing: its content callback hears that it was shown, and
 * on the main looper that it was dismissed.
 */
public class AppOpenAd {
    private FullScreenContentCallback callback;

    AppOpenAd() {
    }

    /** The load completes on the main looper with a blank ad. */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new AppOpenAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback shown = callback;
        if (shown == null) {
            return;
        }
        if (activity == null) {
            shown.onAdFailedToShowFullScreenContent(new AdError("No activity to show the ad over."));
            return;
        }
        shown.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(shown::onAdDismissedFullScreenContent);
    }

    /** Load callback of app-open ads. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback {
    }
}
