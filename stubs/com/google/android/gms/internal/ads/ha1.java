// Stand-in for the mobile ads SDK: marker of an SDK callback (no network, no creatives).
package com.google.android.gms.internal.ads;

public interface ha1 {
}
