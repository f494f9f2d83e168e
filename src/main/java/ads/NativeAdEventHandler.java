package ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener of the home screen's native ad. It only logs.
 */
public final class NativeAdEventHandler extends AdListener {
    @Override
    public final void onAdLoaded() {
        Log.d("StartActivity", "Native ad loaded");
    }
}
