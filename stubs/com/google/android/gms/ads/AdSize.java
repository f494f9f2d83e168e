// Stand-in for the mobile ads SDK's banner size (no network, no creatives).
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A banner size in dp.
 */
public class AdSize {
    public final int width;
    public final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The banner for a given width in dp: the full width, with the height of the standard banner that
     * fits it (50 dp below 468 dp, 60 dp below 728 dp, else 90 dp).
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerSize(Context context, int widthDp) {
        return new AdSize(widthDp, widthDp < 468 ? 50 : widthDp < 728 ? 60 : 90);
    }
}
