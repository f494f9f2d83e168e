// Stand-in for the mobile ads SDK: callback source (no network, no creatives).
package com.google.android.gms.internal.ads;

public class li2 {
}
