// Stand-in for the mobile ads SDK: feature flags choosing where the set-up runs (no network, no creatives).
package com.google.android.gms.internal.ads;

public class qm {
    /** Set-up on executor s30.a. */
    public static final cl a = new cl(Boolean.FALSE);
    /** Set-up on executor s30.b. */
    public static final cl b = new cl(Boolean.FALSE);
}
