package helpers;

import android.util.Log;

import c3.j_2;
import c3.k;

import com.norbefen.whiteboarddrawing.AppOpenAds;

/**
 * Marks the app-open ad as showing. Once it is dismissed, or could not be shown, the ad is dropped
 * and the next one loads.
 */
public final class AppOpenContentCallback extends k {
    public final AppOpenAds owner;

    public AppOpenContentCallback(AppOpenAds appOpenAds) {
        this.owner = appOpenAds;
    }

    @Override
    public final void onAdShowed() {
        AppOpenAds.adShowing = true;
    }

    @Override
    public final void onAdDismissed() {
        owner.appOpenAd = null;
        AppOpenAds.adShowing = false;
        owner.loadAd();
    }

    @Override
    public final void onAdFailedToShow(j_2 error) {
        Log.d("AppOpenManager", "Ad failed to show: " + error.message);
        onAdDismissed();
    }
}
