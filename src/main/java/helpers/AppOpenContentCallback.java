package helpers;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.norbefen.whiteboarddrawing.AppOpenAds;

/**
 * Marks the app-open ad as showing. Once it is dismissed, or could not be shown, the ad is dropped
 * and the next one loads.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAds owner;

    public AppOpenContentCallback(AppOpenAds appOpenAds) {
        this.owner = appOpenAds;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenAds.adShowing = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        owner.appOpenAd = null;
        AppOpenAds.adShowing = false;
        owner.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        Log.d("AppOpenManager", "Ad failed to show: " + error.message);
        onAdDismissedFullScreenContent();
    }
}
