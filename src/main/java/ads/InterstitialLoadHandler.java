package ads;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norbefen.whiteboarddrawing.activities.StartActivity;

/**
 * Keeps the loaded interstitial in the home screen, which shows it when a card opens the next
 * screen.
 */
public final class InterstitialLoadHandler extends AdLoadCallback {
    public final StartActivity activity;

    public InterstitialLoadHandler(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        activity.interstitialAd = (InterstitialAd) ad;
    }
}
