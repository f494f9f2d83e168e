package ads;

import android.util.Log;

/**
 * Ad listener of the home screen's native ad. It only logs.
 */
public final class NativeAdEventHandler extends c3.c {
    @Override
    public final void onAdLoaded() {
        Log.d("StartActivity", "Native ad loaded");
    }
}
