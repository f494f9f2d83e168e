// Stand-in for the mobile ads SDK's entry point (no network, no creatives).
package com.google.android.gms.ads;

import i3.s2_2;

public class MobileAds {
    /** Stores the request configuration. */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
        s2_2 manager = s2_2.c();
        synchronized (manager.e) {
            manager.g = configuration;
        }
    }
}
