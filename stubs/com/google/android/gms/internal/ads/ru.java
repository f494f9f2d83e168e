// Stand-in for the mobile ads SDK: mediation adapter creator (no network, no creatives).
package com.google.android.gms.internal.ads;

public class ru {
}
