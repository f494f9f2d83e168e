package listeners;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norbefen.whiteboarddrawing.activities.SplashActivity;

/**
 * Keeps the loaded interstitial in the splash screen, which shows it when it moves on.
 */
public final class InterstitialLoadCallback extends AdLoadCallback {
    public final SplashActivity activity;

    public InterstitialLoadCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        activity.interstitialAd = (InterstitialAd) ad;
    }
}
