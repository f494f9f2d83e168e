// Stand-in for the mobile ads SDK's native ad loader (no network, no creatives).
package c3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i3.g0_2;

import p3.b_2;

/**
 * Loads a blank native ad and hands it to the listeners given to its builder's delegate.
 */
public class d_2 {
    private final g0_2 delegate;

    d_2(g0_2 delegate) {
        this.delegate = delegate;
    }

    /** The load completes on the main looper. */
    public void a(e request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            b_2 ad = new b_2();
            if (delegate.nativeListener != null) {
                delegate.nativeListener.listener.onNativeAdLoaded(ad);
            }
            if (delegate.adListener != null) {
                delegate.adListener.listener.onAdLoaded();
            }
        });
    }

    /** Builder of the loader; the listeners and options go to its delegate {@code b}. */
    public static class a_2 {
        public final g0_2 b = new g0_2();

        public a_2(Context context, String adUnitId) {
        }

        public d_2 a() {
            return new d_2(b);
        }
    }
}
