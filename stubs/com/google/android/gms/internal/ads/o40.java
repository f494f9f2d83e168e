// Stand-in for the mobile ads SDK: callback of a JS engine request (no network, no creatives).
package com.google.android.gms.internal.ads;

public interface o40 {
    /** The engine could not be obtained. */
    void a_7();
}
