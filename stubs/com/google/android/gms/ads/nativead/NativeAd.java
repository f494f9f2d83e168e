// Stand-in for the mobile ads SDK's native ad and its loaded listener (no network, no creatives).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;

/**
 * A blank native ad.
 */
public class NativeAd {
    /** The ad's view: blank, as the stand-in has no creative. */
    public View createView(Context context) {
        return new View(context);
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
