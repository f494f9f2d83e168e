package listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener of the viewer's banner. It only logs.
 */
public final class ShowDrawingBannerListener extends AdListener {
    @Override
    public final void onAdLoaded() {
        Log.d("ShowDrawingActivity", "Banner loaded");
    }
}
