package listeners;

import android.util.Log;

/**
 * Ad listener of the viewer's banner. It only logs.
 */
public final class ShowDrawingBannerListener extends c3.c {
    @Override
    public final void onAdLoaded() {
        Log.d("ShowDrawingActivity", "Banner loaded");
    }
}
