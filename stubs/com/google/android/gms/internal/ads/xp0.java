// Stand-in for the mobile ads SDK: HTML ad loader (no network, no creatives).
package com.google.android.gms.internal.ads;

public class xp0 {
    /** Where its messages go. */
    public final vp0 b;

    public xp0(vp0 b) {
        this.b = b;
    }
}
