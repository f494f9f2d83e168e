// Stand-in for the mobile ads SDK: pair of entry lists (no network, no creatives).
package com.google.android.gms.internal.ads;

import java.util.List;

public class xe2 {
    public final List<ze2> first;
    public final List<ze2> second;

    public xe2(List<ze2> first, List<ze2> second) {
        this.first = first;
        this.second = second;
    }
}
