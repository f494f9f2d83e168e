// Stand-in for the mobile ads SDK: native-ad-loaded listener wrapper (no network, no creatives).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class ox {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public ox(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
