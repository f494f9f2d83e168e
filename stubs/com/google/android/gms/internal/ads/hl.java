// Stand-in for the mobile ads SDK: feature flag reader (no network, no creatives).
package com.google.android.gms.internal.ads;

public class hl {
    public Object a(cl flag) {
        return flag.d();
    }
}
