// Stand-in for the mobile ads SDK: receiver of a result holder (no network, no creatives).
package com.google.android.gms.internal.ads;

public interface mj1 {
    void a(hj1 result);
}
