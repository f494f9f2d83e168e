// Stand-in for the mobile ads SDK: list factory (no network, no creatives).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class gw1 {
    /** A new list with room for {@code size} elements. */
    public static List<Object> j(int size) {
        return new ArrayList<>(size);
    }
}
