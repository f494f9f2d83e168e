package ads;

import com.norbefen.whiteboarddrawing.activities.StartActivity;

import l3.a_2;

/**
 * Keeps the loaded interstitial in the home screen, which shows it when a card opens the next
 * screen.
 */
public final class InterstitialLoadHandler extends c3.a {
    public final StartActivity activity;

    public InterstitialLoadHandler(StartActivity startActivity) {
        this.activity = startActivity;
    }

    @Override
    public final void m(Object ad) {
        activity.interstitialAd = (a_2) ad;
    }
}
