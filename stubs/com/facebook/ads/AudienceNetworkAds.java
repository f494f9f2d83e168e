// Stand-in for the other ad SDK's entry point (no network, no creatives).
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing initialises the stand-in. */
    public static boolean isInitialized(Context context) {
        return false;
    }
}
