// Stand-in for the mobile ads SDK: native-ad-loaded listener wrapper (no network, no creatives).
package com.google.android.gms.internal.ads;

import p3.c;

public class ox {
    public final c listener;

    public ox(c listener) {
        this.listener = listener;
    }
}
