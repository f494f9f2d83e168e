// Stand-in for the mobile ads SDK: log (no network, no creatives).
package com.google.android.gms.internal.ads;

import android.util.Log;

public class z30 {
    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void b(String message) {
        Log.i("Ads", message);
    }
}
