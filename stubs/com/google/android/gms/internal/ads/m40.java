// Stand-in for the mobile ads SDK: pending result of a JS engine request (no network, no creatives).
package com.google.android.gms.internal.ads;

public class m40 {
    /** The failure the request ended with, if any. */
    public Throwable failure;

    public void b(Throwable failure) {
        this.failure = failure;
    }
}
