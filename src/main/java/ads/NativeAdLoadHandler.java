package ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.norbefen.whiteboarddrawing.activities.StartActivity;

/**
 * Keeps the loaded native ad in the home screen and shows it in the ad frame, in place of any
 * earlier one.
 */
public final class NativeAdLoadHandler implements NativeAd.OnNativeAdLoadedListener {
    public final StartActivity activity;
    public final FrameLayout frame;

    public NativeAdLoadHandler(StartActivity startActivity, FrameLayout frameLayout) {
        this.activity = startActivity;
        this.frame = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        activity.nativeAd = ad;
        frame.removeAllViews();
        frame.addView(ad.createView(activity));
    }
}
