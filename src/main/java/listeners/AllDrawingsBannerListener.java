package listeners;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener of the saved-drawings banner. It only logs.
 */
public final class AllDrawingsBannerListener extends AdListener {
    @Override
    public final void onAdLoaded() {
        Log.d("AllDrawingsActivity", "Banner loaded");
    }
}
