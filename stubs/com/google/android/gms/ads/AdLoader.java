// Stand-in for the mobile ads SDK's native ad loader (no network, no creatives).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

import i3.g0_2;

/**
 * Loads a blank native ad and hands it to the listeners given to its builder's delegate.
 */
public class AdLoader {
    private final g0_2 delegate;

    AdLoader(g0_2 delegate) {
        this.delegate = delegate;
    }

    /** The load completes on the main looper. */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAd ad = new NativeAd();
            if (delegate.nativeListener != null) {
                delegate.nativeListener.listener.onNativeAdLoaded(ad);
            }
            if (delegate.adListener != null) {
                delegate.adListener.listener.onAdLoaded();
            }
        });
    }

    /** Builder of the loader; the listeners and options go to its delegate {@code b}. */
    public static class Builder {
        public final g0_2 b = new g0_2();

        public Builder(Context context, String adUnitId) {
        }

        public AdLoader build() {
            return new AdLoader(b);
        }
    }
}
