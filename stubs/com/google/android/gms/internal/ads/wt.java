// Stand-in for the mobile ads SDK: JS engine failure (no network, no creatives).
package com.google.android.gms.internal.ads;

public class wt extends Exception {
    public wt(String message) {
        super(message);
    }
}
