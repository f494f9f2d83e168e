package ads;

import android.widget.FrameLayout;

import com.norbefen.whiteboarddrawing.activities.StartActivity;

import p3.b_2;
import p3.c;

/**
 * Keeps the loaded native ad in the home screen and shows it in the ad frame, in place of any
 * earlier one.
 */
public final class NativeAdLoadHandler implements c {
    public final StartActivity activity;
    public final FrameLayout frame;

    public NativeAdLoadHandler(StartActivity startActivity, FrameLayout frameLayout) {
        this.activity = startActivity;
        this.frame = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(b_2 ad) {
        activity.nativeAd = ad;
        frame.removeAllViews();
        frame.addView(ad.a(activity));
    }
}
