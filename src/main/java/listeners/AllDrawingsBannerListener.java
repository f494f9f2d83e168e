package listeners;

import android.util.Log;

/**
 * Ad listener of the saved-drawings banner. It only logs.
 */
public final class AllDrawingsBannerListener extends c3.c {
    @Override
    public final void onAdLoaded() {
        Log.d("AllDrawingsActivity", "Banner loaded");
    }
}
