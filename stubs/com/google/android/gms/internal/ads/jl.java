// Stand-in for the mobile ads SDK: feature flags (no network, no creatives).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class jl {
    /** Lets the set-up run off the calling thread. */
    public static final cl y9 = new cl(Boolean.TRUE);

    /** There are no server-side flags to load, so each flag keeps its value. */
    public static void a(Context context) {
    }
}
