// Stand-in for the mobile ads SDK: list entry (no network, no creatives).
package com.google.android.gms.internal.ads;

public class ze2 {
}
